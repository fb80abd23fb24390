/*
 * Sends a batch of account requests to the VAMApi batch scenario and writes successful network
 * listing results into the local NetworkListingDataProvider store. getSubscriptionRequest converts
 * the inner requests of a BatchRequest into one BatchApiRequest. next then turns the API response
 * into a BatchResponseListResponse held in the inherited mResponse and pushes it to the
 * subscriber, while error reports a code 900 exception the same way. preRequest does nothing and
 * complete only logs, so the subscriber's outcome comes solely from next or error.
 */
package com.lanrodex.account.core.scenario;

import android.content.Context;

import com.lanrodex.account.core.boundary.VAMApi;
import com.lanrodex.api.request.Private.BatchApiRequest;
import com.lanrodex.api.request.Private.internal.NetworkListingsUpdateApiRequest;
import com.lanrodex.authority.provider.TokenProvider;
import com.lanrodex.plugindb.provider.NetworkListingDataProvider;
import com.lanrodex.pluginlib.boundary.ApiBoundary;
import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.BatchResponseEntity;
import com.lanrodex.pluginlib.model.BatchResponseList;
import com.lanrodex.pluginlib.model.NetworkListingList;
import com.lanrodex.pluginlib.request.ApiAuthRequest;
import com.lanrodex.pluginlib.request.AuthRequest;
import com.lanrodex.pluginlib.request.vam.BatchRequest;
import com.lanrodex.pluginlib.request.vam.NetworkListingUpdateRequest;
import com.lanrodex.pluginlib.response.BatchResponseListResponse;
import com.lanrodex.pluginlib.response.Response;
import com.lanrodex.pluginlib.scenario.CoreObservableScenario;
import com.lanrodex.pluginlib.utils.LibConfig;
import com.lanrodex.pluginlib.utils.JLog;

public class BatchRequestScenario extends VAMScenario {
    private static final String TAG = "BATCH REQUEST SCENARIO";
    /**
     * Created from the constructor's context and used only by processResponseList to store updated
     * network listings.
     */
    private NetworkListingDataProvider mNetworkListingDataProvider;

    public BatchRequestScenario(VAMApi boundary, Context context, TokenProvider tokenProvider) {
        super();
        System.out.println("BatchRequestScenario");
        setBoundary(boundary);
        mApplication = context;
        mTokenProvider = tokenProvider;
        mNetworkListingDataProvider = new NetworkListingDataProvider(context);
    }

    @Override
    public void setBoundary(ApiBoundary boundary) {
        mBoundary = boundary;
    }

    @Override
    public void complete() {
        JLog.w(TAG, "complete");
    }

    @Override
    public void error(Throwable error) {
        JLog.e(TAG, "error: " + error);
        JLog.e(error);
        // A failed call delivers no response, so it is reported with code 900.
        mResponse.setException(
            new ScenarioException(
                ScenarioException.HTTP_ERROR_CODE_900_NULL,
                "Api call failed",
                " " + error
            )
        );
        fireSubscriberResponse();
    }

    @Override
    public void next(Response apiResponse) {
        JLog.w(TAG, "apiResponse: " + apiResponse);

        if (apiResponse == null) {
            mResponse.setException(
                new ScenarioException(
                    ScenarioException.HTTP_ERROR_CODE_900_NULL,
                    "Api Response is null",
                    " Api Response is null"
                )
            );

        } else if (apiResponse.getException() != null) {
            // An exception from the API wins over its result, which is neither examined nor
            // stored.
            mResponse.setException(apiResponse.getException());

        } else if (apiResponse.getResult() == null) {
            mResponse.setException(
                new ScenarioException(
                    ScenarioException.HTTP_ERROR_CODE_901_NULL_RESULT,
                    "Result from response is null",
                    " null result"
                )
            );
        } else {
            // The result must be a BatchResponseList, or the cast throws ClassCastException; the
            // store update is called before the result is set and the subscriber is told.
            processResponseList((BatchResponseList)apiResponse.getResult());
            mResponse.setResult(apiResponse.getResult());
        }

        // Only onNext is sent here, and only to a subscriber still there; complete() does no more
        // than log.
        fireSubscriberResponse();
    }

    @Override
    protected void preRequest() {}

    @Override
    protected void initialiseResponseObject() {
        mResponse = new BatchResponseListResponse();
    }

    @Override
    protected AuthRequest getSubscriptionRequest() {

        if (mRequest instanceof BatchRequest) {

            AuthRequest[] authRequestArray = ((BatchRequest)mRequest).mRequestArray;
            // A null or empty inner array produces no API request at all.
            if (authRequestArray == null || authRequestArray.length <= 0) {
                return null;
            }

            // The API array keeps the length and order of the inner requests, and a slot whose
            // request is not a NetworkListingUpdateRequest is left null: inner requests [update,
            // other, update] give [api, null, api].
            ApiAuthRequest[] requestArray = new ApiAuthRequest[authRequestArray.length];
            for (int i = 0; i < authRequestArray.length; i++) {
                if (authRequestArray[i] instanceof NetworkListingUpdateRequest) {
                    // Each update is tagged with the current lcid read from LibConfig at the time
                    // this request is built.
                    requestArray[i] = new NetworkListingsUpdateApiRequest(
                        LibConfig.instance().getLcid(),
                        ((NetworkListingUpdateRequest)authRequestArray[i]).getUpdateEntity()
                    );
                }
            }

            return new BatchApiRequest(requestArray);
        }

        return null;
    }

    @Override
    protected CoreObservableScenario getScenario() {
        return ((VAMApi)mBoundary).getBatchRequestApiScenario();
    }

    private void processResponseList(BatchResponseList responseList) {
        // Entities are checked one by one, and only those with status 200 whose content is a
        // NetworkListingList reach the store, so with statuses 200, 404 and 200 the middle entity
        // is only logged.
        for (BatchResponseEntity entity : responseList) {
            JLog.w(TAG, "BatchResponseEntity content: " + entity.mContent);
            if (entity.mStatusCode == 200 &&
                entity.mContent != null &&
                entity.mContent instanceof NetworkListingList) {
                mNetworkListingDataProvider.updateDataStore(entity.mContent);
            }
        }
    }

}
