package com.lanrodex.account.core.scenario;

import android.content.Context;

import com.lanrodex.account.core.boundary.VAMApi;
import com.lanrodex.api.request.Private.internal.TransactionStatusesApiRequest;
import com.lanrodex.api.response.TransactionStatusListApiResponse;
import com.lanrodex.authority.provider.TokenProvider;
import com.lanrodex.plugindb.provider.TransactionStatusDataProvider;
import com.lanrodex.pluginlib.boundary.ApiBoundary;
import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.LabelCountItemList;
import com.lanrodex.pluginlib.request.AuthRequest;
import com.lanrodex.pluginlib.response.LabelCountListResponse;
import com.lanrodex.pluginlib.response.Response;
import com.lanrodex.pluginlib.scenario.CoreObservableScenario;
import com.lanrodex.pluginlib.utils.LibConfig;

/**
 * The scenario responsible for retrieving the active transaction statuses.
 * <p/>
 * This scenario fires a response from the DB and another once the scenario is
 * done handling the requests from the API scenario. The scenario is not responsible for
 * anything other than handling the data as required.
 */
public class TransactionStatusScenario extends VAMScenario {

    /**
     * Logging tag
     */
    private static final String TAG = "TRANSACTION_STATUS_SCENARIO";

    /**
     * Public constructor for the TransactionStatusScenario
     * @param boundary - the API boundary
     * @param application - the application
     * @param tokenProvider - the token provider
     */
    public TransactionStatusScenario(VAMApi boundary,
                                     Context application,
                                     TokenProvider tokenProvider) {
        setBoundary(boundary);

        this.mApplication = application;

        // The provider is built from mApplication, so it must be assigned first.
        setProvider(new TransactionStatusDataProvider(mApplication));

        mTokenProvider = tokenProvider;
    }

    /**
     * Complete method for the data from the API scenario
     *
     * - Observer implementation
     *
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
        error.printStackTrace();
        mResponse.setException(new ScenarioException(901,
                "Error in the transaction status"
                        + " api response", String.valueOf(error.getMessage())));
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
        if ((apiResponse.getResult() != null) &&
                (((TransactionStatusListApiResponse) apiResponse).getResult() != null)) {
            // The stored statuses are replaced with the API result, then re-read so the emitted
            // list is the stored one.
            updateDataStore(((TransactionStatusListApiResponse) apiResponse).getResult());
            mResponse.setResult(new LabelCountItemList(
                    ((TransactionStatusDataProvider) mProvider).getActiveStatuses()));
        } else {
            // The exception is still fired below, unlike a database miss.
            mResponse.setException(new ScenarioException(ScenarioException.HTTP_ERROR_CODE_901_NULL_RESULT,
                    "Error in the transaction status"
                            + " api response", "Result from the apiResponse is null"));
        }

        // This fires after either branch, once per API response.
        fireSubscriberResponse();
    }

    /**
     * Sets the API boundary
     *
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
        return ((VAMApi) mBoundary).getTransactionStatusApiScenario();
    }

    /**
     * Gets the api subscription request
     *
     * @return the api request
     */
    @Override
    protected AuthRequest getSubscriptionRequest() {
        return new TransactionStatusesApiRequest(LibConfig.instance().getLcid());
    }

    /**
     * The pre scenario request must instantiate the
     * {@link com.lanrodex.pluginlib.response.Response} object.
     */
    @Override
    protected void initialiseResponseObject() {
        mResponse = new LabelCountListResponse();
    }

    /**
     * Runs the logic required before the request for the scenario
     */
    @Override
    protected void preRequest() {
        // The database result is emitted only when there are active statuses.
        fromDataSource();
    }

    /**
     * The sub scenario logic required to pull the data from the data source
     */
    private void fromDataSource() {
        LabelCountItemList res = new LabelCountItemList(
                ((TransactionStatusDataProvider) mProvider).getActiveStatuses()
        );

        // An empty list is set without firing, so an empty database stays silent until the API
        // answers.
        if ((res != null) && (res.size() > 0)) {
            mResponse.setResult(res);
            fireSubscriberResponse();
        } else {
            mResponse.setResult(new LabelCountItemList());
        }
    }
}
