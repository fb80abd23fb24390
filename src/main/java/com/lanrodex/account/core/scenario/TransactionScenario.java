package com.lanrodex.account.core.scenario;

import android.content.Context;

import com.lanrodex.account.core.boundary.VAMApi;
import com.lanrodex.api.request.Private.internal.TransactionByStatusApiRequest;
import com.lanrodex.api.response.TransactionListApiResponse;
import com.lanrodex.authority.provider.TokenProvider;
import com.lanrodex.plugindb.provider.TransactionDataProvider;
import com.lanrodex.pluginlib.boundary.ApiBoundary;
import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.Transaction;
import com.lanrodex.pluginlib.model.TransactionList;
import com.lanrodex.pluginlib.request.AuthRequest;
import com.lanrodex.pluginlib.request.vam.TransactionByStatusRequest;
import com.lanrodex.pluginlib.response.Response;
import com.lanrodex.pluginlib.response.TransactionListResponse;
import com.lanrodex.pluginlib.scenario.CoreObservableScenario;
import com.lanrodex.pluginlib.utils.LibConfig;
import com.lanrodex.pluginlib.utils.JLog;

/**
 * The scenario responsible for retrieving the transactions of a given status.
 *
 * This scenario fires a response from the DB first and further ones while handling the
 * requests from the API scenario. The scenario is not responsible for anything other than
 * handling the data as required.
 *
 */
public class TransactionScenario extends VAMScenario {

    /**
     * Logging tag
     */
    private static final String TAG = "###### TRANSACTION_SCENARIO";

    /**
     * Transactions received from the server during the current request, used to find
     * orphaned transactions once the request completes.
     */
    private TransactionList mTransactionsFromServer;

    /**
     * Public constructor for the TransactionScenario. Initialises all the variables
     * required for the scenario
     *
     * @param boundary - API boundary object
     * @param application - application
     * @param tokenProvider - the token provider
     */
    public TransactionScenario(VAMApi boundary, Context application, TokenProvider tokenProvider) {
        setBoundary(boundary);

        this.mApplication = application;

        // The provider is built from mApplication, so it must be assigned first.
        setProvider(new TransactionDataProvider(mApplication));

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

        JLog.w(TAG, "on Complete");

        // The orphan search needs every page received during this request. The accumulator is
        // cleared afterwards so the next request starts empty.
        searchForOrphanTransactions();
        mTransactionsFromServer = null;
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
        JLog.w(TAG, "ERROR");
        // Errors are reported to the subscriber as a 901 response.
        error.printStackTrace();
        mTransactionsFromServer = null;
        mResponse.setException(new ScenarioException(901,
                "Error in the Transactions by Status Id"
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
        // The first check guards getResult() before getList() is called on it.
        if ((apiResponse.getResult() != null) &&
                (((TransactionListApiResponse) apiResponse).getResult().getList() != null)) {

            // The first page object itself becomes the accumulator, and later pages are appended
            // into that object.
            if (mTransactionsFromServer == null) {
                mTransactionsFromServer = (TransactionList) apiResponse.getResult();
            } else {
                mTransactionsFromServer.addAll(((TransactionList) apiResponse.getResult()));
            }

            // Without an application, the raw API page is returned and nothing is stored.
            if (mApplication == null) {
                mResponse.setResult(apiResponse.getResult());
            } else {
                // After storing, the list is re-read by status and query, so subscribers get the
                // full filtered stored set, not just this page.
                mProvider.updateDataStore(apiResponse.getResult());
                fromDataSource();
            }
        } else {
            mResponse.setException(new ScenarioException(ScenarioException.HTTP_ERROR_CODE_901_NULL_RESULT,
                    "Error in the Transactions by Status Id"
                            + " api response", "Result from the apiResponse is null"));
        }

        // This fires on both branches, so a bad page emits its exception.
        fireSubscriberResponse();
    }

    /**
     * Sets the API boundary
     * @param boundary - the api boundary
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
        return new TransactionByStatusApiRequest(
                ((TransactionByStatusRequest) mRequest).getTransactionStatus(),
                LibConfig.instance().getLcid()
        );
    }

    /**
     * The pre scenario request must instantiate the
     * {@link com.lanrodex.pluginlib.response.Response} object.
     */
    @Override
    protected void initialiseResponseObject() {
        super.mResponse = new TransactionListResponse();
    }

    /**
     * Runs the logic required before the request for the scenario
     */
    @Override
    protected void preRequest() {
        // Stored transactions are emitted before the API call, even when nothing is stored.
        fromDataSource();

        fireSubscriberResponse();
    }

    /**
     * The sub scenario logic required to pull the data from the data source
     */
    private void fromDataSource() {
        TransactionList transactions =
                ((TransactionDataProvider) mProvider).getStoredTransactionsByRequest(
                        ((TransactionByStatusRequest) mRequest).getTransactionStatus(),
                        ((TransactionByStatusRequest) mRequest).getQuery()
                );

        mResponse.setResult(transactions);
    }

    /**
     * Passes the ids of the transactions received from the server to the provider to
     * handle orphaned stored transactions, and fires the result if there is any
     */
    private void searchForOrphanTransactions() {

        // With an empty server list, every stored transaction of the status is an orphan.
        if (mTransactionsFromServer != null) {
            mTransactionsFromServer.sortById();
            // The array is sized to the list, so every slot is filled. The ids keep the order that
            // sortById leaves.
            Integer[] transactionIds = new Integer[mTransactionsFromServer.size()];
            int i = 0;
            for (Transaction transaction : mTransactionsFromServer) {
                transactionIds[i] = transaction.mTransactionId;
                i++;
            }

            TransactionList transactions =
                    ((TransactionDataProvider) mProvider).handleOrphanTransactionByStatus(
                            ((TransactionByStatusRequest) mRequest).getTransactionStatus(),
                            transactionIds
                    );

            // An empty list is fired too, so a status left with no transactions shows none.
            if (transactions != null) {
                mResponse.setResult(transactions);
                fireSubscriberResponse();
            }
        }
    }
}
