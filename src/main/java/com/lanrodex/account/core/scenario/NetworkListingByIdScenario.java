/*
 * Answers a request for one network listing by reading it from the local
 * NetworkListingDataProvider, with no API call. preRequest looks the listing up through
 * fromDataSource and emits the outcome at once. getScenario and getSubscriptionRequest return
 * null, and complete, error and next only log or do nothing.
 */
package com.lanrodex.account.core.scenario;

import android.content.Context;

import com.lanrodex.account.core.boundary.VAMApi;
import com.lanrodex.authority.provider.TokenProvider;
import com.lanrodex.plugindb.provider.NetworkListingDataProvider;
import com.lanrodex.pluginlib.boundary.ApiBoundary;
import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.NetworkListing;
import com.lanrodex.pluginlib.request.AuthRequest;
import com.lanrodex.pluginlib.request.vam.NetworkListingByIdRequest;
import com.lanrodex.pluginlib.response.NetworkListingResponse;
import com.lanrodex.pluginlib.response.Response;
import com.lanrodex.pluginlib.scenario.CoreObservableScenario;
import com.lanrodex.pluginlib.utils.JLog;

public class NetworkListingByIdScenario extends VAMScenario {
    private static final String TAG = "NETWORK_LISTING_BY_ID_SCENARIO";

    public NetworkListingByIdScenario(final VAMApi boundary, final Context application, final TokenProvider tokenProvider) {
        setBoundary(boundary);
        mApplication = application;
        setProvider(new NetworkListingDataProvider(mApplication));
        mTokenProvider = tokenProvider;
    }

    @Override
    public void complete() {
        JLog.w(TAG, "Complete");
    }

    @Override
    public void error(Throwable error) {
        JLog.e(error);
    }

    @Override
    public void next(Response response) {

    }

    @Override
    protected CoreObservableScenario getScenario() {
        return null;
    }

    @Override
    protected AuthRequest getSubscriptionRequest() {
        return null;
    }

    @Override
    protected void initialiseResponseObject() {
        mResponse = new NetworkListingResponse();
    }

    @Override
    protected void preRequest() {
        // The lookup is synchronous, so the response already holds its result or exception when it
        // is fired.
        fromDataSource();
        fireSubscriberResponse();
    }

    @Override
    protected void setBoundary(ApiBoundary boundary) {
        mBoundary = boundary;
    }

    /**
     * A request of another type gets a 400 bad-request exception, and an id with no stored listing
     * gets the null-result exception. Each branch sets either the listing or an exception.
     */
    private void fromDataSource() {
        if (mRequest instanceof NetworkListingByIdRequest) {
            String networkListingId = ((NetworkListingByIdRequest) mRequest).getNetworkListingId();
            NetworkListing result = ((NetworkListingDataProvider) mProvider).getNetworkListingById(networkListingId);
            if (result != null) {
                mResponse.setResult(result);
            } else {
                mResponse.setException(new ScenarioException(ScenarioException.HTTP_ERROR_CODE_901_NULL_RESULT, "Result from database is null", " null result"));
            }
        } else {
            mResponse.setException(new ScenarioException(ScenarioException.HTTP_ERROR_CODE_400_BAD_REQUEST, "Invalid request type", "Invalid request type"));
        }
    }
}
