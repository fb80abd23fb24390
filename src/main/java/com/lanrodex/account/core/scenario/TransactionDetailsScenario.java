package com.lanrodex.account.core.scenario;

import android.content.Context;

import com.lanrodex.account.core.boundary.VAMApi;
import com.lanrodex.api.request.Private.internal.TransactionByIdApiRequest;
import com.lanrodex.api.response.TransactionApiResponse;
import com.lanrodex.authority.provider.TokenProvider;
import com.lanrodex.plugindb.provider.TransactionDataProvider;
import com.lanrodex.plugindb.provider.TransactionStatusDataProvider;
import com.lanrodex.pluginlib.boundary.ApiBoundary;
import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.Transaction;
import com.lanrodex.pluginlib.model.TransactionList;
import com.lanrodex.pluginlib.request.AuthRequest;
import com.lanrodex.pluginlib.request.vam.TransactionDetailsRequest;
import com.lanrodex.pluginlib.response.Response;
import com.lanrodex.pluginlib.response.TransactionResponse;
import com.lanrodex.pluginlib.scenario.CoreObservableScenario;
import com.lanrodex.pluginlib.utils.GlobalConstants;
import com.lanrodex.pluginlib.utils.LibConfig;
import com.lanrodex.pluginlib.utils.JLog;

import java.util.Arrays;

/**
 * The scenario responsible for retrieving the details of a single transaction.
 * <p/>
 * The details are read from the DB, and refreshed from the API scenario. The scenario is
 * not responsible for anything other than handling the data as required.
 */
public class TransactionDetailsScenario extends VAMScenario {

    /**
     * Logging tag
     */
    private static final String TAG = "TRANSACTION_DETAILS_SCENARIO";

    /**
     * Status data provider for status labels
     */
    private TransactionStatusDataProvider mTransactionStatusDataProvider;

    /**
     * Public constructor for the TransactionDetailsScenario.
     *
     * @param boundary - the boundary
     * @param application - the application
     * @param tokenProvider - the token provider
     */
    public TransactionDetailsScenario(VAMApi boundary, Context application,
                                      TokenProvider tokenProvider) {
        setBoundary(boundary);

        this.mApplication = application;

        // Both providers are built from mApplication, so it must be assigned first.
        setProvider(new TransactionDataProvider(mApplication));
        mTransactionStatusDataProvider = new TransactionStatusDataProvider(mApplication);
        mTokenProvider = tokenProvider;
    }

    /**
     * Complete method for the data from the API scenario
     *
     * - Observer implementation
     */
    @Override
    public void complete() {
        // Intentionally left blank
    }

    /**
     * Error method for the data from the API scenario
     *
     * - Observer implementation
     *
     * @param error - the throwable object
     */
    @Override
    public void error(Throwable error) {
        JLog.e(error);
        mResponse.setException(new ScenarioException(901,
                "Error in the transaction by id"
                        + " api response", String.valueOf(error)));
        fireSubscriberResponse();
    }

    /**
     * Next method for the data from the API scenario
     *
     * - Observer implementation
     *
     * @param apiResponse - the response
     */
    @Override
    public void next(Response apiResponse) {
        // apiResponse must be non-null and a TransactionApiResponse, or this throws.
        if ((apiResponse.getResult() != null) &&
                (((TransactionApiResponse) apiResponse).getResult() != null)) {
            // The single transaction is wrapped in a list so the list-based store path can be
            // reused. fromDataSource then re-reads it and fires the response.
            updateDataStore(new TransactionList(Arrays.asList(
                    ((TransactionApiResponse) apiResponse).getResult())));
            fromDataSource();
        } else {
            // The exception is set here and fired so subscribers see it.
            mResponse.setException(new ScenarioException(ScenarioException.HTTP_ERROR_CODE_901_NULL_RESULT,
                    "Error in the transaction by id"
                            + " api response", "Result from the apiResponse is null"));
            fireSubscriberResponse();
        }
    }

    /**
     * Sets the API boundary
     * @param boundary - the boundary
     */
    @Override
    public void setBoundary(ApiBoundary boundary) {
        mBoundary = boundary;
    }

    /**
     * The observable scenario to fetch the data from the API
     *
     * @return the scenario
     */
    @Override
    protected CoreObservableScenario getScenario() {
        return ((VAMApi) mBoundary).getTransactionsApiScenario();
    }

    /**
     * Gets the api subscription request
     *
     * @return the api request
     */
    @Override
    protected AuthRequest getSubscriptionRequest() {
        // mRequest must be a TransactionDetailsRequest. The locale id comes from the global
        // LibConfig.
        return new TransactionByIdApiRequest(
                ((TransactionDetailsRequest) mRequest).getTransactionId(),
                LibConfig.instance().getLcid()
        );
    }

    /**
     * The pre scenario request must instantiate the
     * {@link com.lanrodex.pluginlib.response.Response} object.
     */
    @Override
    protected void initialiseResponseObject() {
        mResponse = new TransactionResponse();
    }

    /**
     * Runs the logic required before the request for the scenario
     */
    @Override
    protected void preRequest() {
        // Unless a manual refresh was requested, use the data in the DB first
        if (!((TransactionDetailsRequest) mRequest).isManualRefresh()) {
            // A manual refresh skips the database emission, so the first response comes only after
            // the API data is stored.
            fromDataSource();
        }
    }

    /**
     * The sub scenario logic required to pull the data from the data source
     */
    private void fromDataSource() {
        Transaction detail =
                ((TransactionDataProvider) mProvider)
                        .getTransactionDetail(((TransactionDetailsRequest) mRequest)
                                .getTransactionId());
        if (detail != null) {
            // The buyer address is read only for this status id and action pair. For every other
            // transaction, mBuyerAddress stays as loaded.
            if (detail.mSelfServiceStatusId == GlobalConstants.SELF_SERVICE_STATUS_ENTER_TRACKING_NUMBER && detail.containsAction(GlobalConstants.SELF_SERVICE_ACTION_ENTER_TRACKING_NUMBER)) {
                detail.mBuyerAddress =
                        ((TransactionDataProvider) mProvider)
                                .getBuyerAddress(detail.mTransactionId);
            }

            // The status label is looked up on every read rather than stored with the transaction.
            detail.mStatusLabel = mTransactionStatusDataProvider.getStatusLabelFromStatusId(
                    detail.mSelfServiceStatusId);
            mResponse.setResult(detail);
        } else {
            // A missing row is reported as an exception and still fired below.
            mResponse.setException(new ScenarioException(ScenarioException.HTTP_ERROR_CODE_901_NULL_RESULT,
                    "Error in the transaction details"
                            + " response", "Result from the Database is null"));
        }

        fireSubscriberResponse();
    }

}
