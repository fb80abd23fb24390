/*
 * Creates a network listing through the VAM API and, on success, writes the returned data into the
 * local listing store. The hooks supply the boundary scenario, an API request built from the
 * create request's entity, and mApiObserver. mApiObserver turns the API emission into a
 * NetworkListingListResponse, forwards it to mObserver and completes.
 */
package com.lanrodex.account.core.scenario;

import android.content.Context;

import com.lanrodex.account.core.boundary.VAMApi;
import com.lanrodex.api.request.Private.internal.NetworkListingCreateApiRequest;
import com.lanrodex.authority.provider.TokenProvider;
import com.lanrodex.plugindb.provider.NetworkListingDataProvider;
import com.lanrodex.pluginlib.boundary.ApiBoundary;
import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.request.AuthRequest;
import com.lanrodex.pluginlib.request.vam.NetworkListingCreateRequest;
import com.lanrodex.pluginlib.response.NetworkListingListResponse;
import com.lanrodex.pluginlib.response.Response;
import com.lanrodex.pluginlib.scenario.BaseSimpleObservableScenario;
import com.lanrodex.pluginlib.scenario.ScenarioDataStoreProvider;
import com.lanrodex.pluginlib.utils.JLog;

import rx.Observer;

public class NetworkListingCreateScenario extends VAMSimpleScenario {

    private static final String TAG = "NETWORK_LISTINGS_CREATE_SCENARIO";

    /**
     * Set by the constructor and read by getBoundaryScenario and mApiObserver through this class's
     * own declarations.
     */
    private ApiBoundary mBoundary;
    protected ScenarioDataStoreProvider mProvider;

    public NetworkListingCreateScenario(final VAMApi boundary, final Context application, final TokenProvider tokenProvider) {

        setBoundary(boundary);
        mApplication = application;
        mProvider = new NetworkListingDataProvider(mApplication);
        mTokenProvider = tokenProvider;
    }

    private Observer<Response> mApiObserver = new Observer<Response>() {

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(final Throwable e) {
            JLog.w(TAG, "An error happened: " + e);
            mObserver.onError(e);
        }

        @Override
        public void onNext(final Response apiResponse) {
            // A new response for each emission, so nothing from an earlier result carries into
            // this one.
            mResponse = new NetworkListingListResponse();

            if (apiResponse == null) {
                mResponse.setException(new ScenarioException(ScenarioException.HTTP_ERROR_CODE_900_NULL, "Api Response is null", " Api Response is null"));
            } else {
                if (apiResponse.getException() != null) {
                    mResponse.setException(apiResponse.getException());
                } else {
                    // Checks run in order: null response, then a carried exception, then a null
                    // result; only when all three pass is the result set and stored.
                    if (apiResponse.getResult() == null) {
                        mResponse.setException(new ScenarioException(ScenarioException.HTTP_ERROR_CODE_901_NULL_RESULT, "Result from response is null", " null result"));
                    } else {
                        mResponse.setResult(apiResponse.getResult());
                        // The local write is skipped when mApplication is null; the result is
                        // still set and sent.
                        if (mApplication != null) {
                            mProvider.updateDataStore(apiResponse.getResult());
                        }
                    }
                }
            }
            // Completes right after the first response, so one API emission ends the stream. API
            // errors are logged and passed on to mObserver through onError.
            mObserver.onNext(mResponse);
            mObserver.onCompleted();
        }
    };

    @Override
    protected Observer<Response> getBoundaryObserver() {
        return mApiObserver;
    }

    @Override
    protected AuthRequest getBoundaryRequest() {
        // Casts without a type check, so a request of any type other than
        // NetworkListingCreateRequest throws ClassCastException here; its entity is passed to the
        // API request.
        return new NetworkListingCreateApiRequest(((NetworkListingCreateRequest) mRequest).getEntity());
    }

    @Override
    protected BaseSimpleObservableScenario getBoundaryScenario() {
        return ((VAMApi) mBoundary).getCreateNetworkListingApiScenario();
    }

    protected void setBoundary(ApiBoundary boundary) {
        mBoundary = boundary;
    }
}
