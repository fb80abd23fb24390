/*
 * Deletes a network listing through the VAM API and then removes it from the local store.
 * getBoundaryRequest builds the API request from the id in a NetworkListingDeleteRequest.
 * mApiObserver maps each API emission to an HttpResponse for mObserver. Unlike the create flow,
 * completion is not forced after the first item: mObserver completes only when the API stream
 * does.
 */
package com.lanrodex.account.core.scenario;

import android.content.Context;

import com.lanrodex.account.core.boundary.VAMApi;
import com.lanrodex.api.request.Private.internal.NetworkListingDeleteApiRequest;
import com.lanrodex.api.response.HttpApiResponse;
import com.lanrodex.authority.provider.TokenProvider;
import com.lanrodex.plugindb.provider.NetworkListingDataProvider;
import com.lanrodex.pluginlib.boundary.ApiBoundary;
import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.request.AuthRequest;
import com.lanrodex.pluginlib.request.vam.NetworkListingDeleteRequest;
import com.lanrodex.pluginlib.response.HttpResponse;
import com.lanrodex.pluginlib.response.Response;
import com.lanrodex.pluginlib.scenario.BaseSimpleObservableScenario;
import com.lanrodex.pluginlib.scenario.ScenarioDataStoreProvider;
import com.lanrodex.pluginlib.utils.JLog;

import rx.Observer;

public class NetworkListingDeleteScenario extends VAMSimpleScenario {

    private static final String TAG = "NETWORK_LISTINGS_DELETE_SCENARIO";

    private ApiBoundary mBoundary;
    protected ScenarioDataStoreProvider mProvider;

    public NetworkListingDeleteScenario(final VAMApi boundary, final Context application, final TokenProvider tokenProvider) {
        setBoundary(boundary);
        mApplication = application;
        mProvider = new NetworkListingDataProvider(mApplication);
        mTokenProvider = tokenProvider;
    }

    private Observer<Response> mApiObserver = new Observer<Response>() {

        @Override
        public void onCompleted() {
            mObserver.onCompleted();
        }

        @Override
        public void onError(final Throwable e) {
            // Errors are logged and passed on to mObserver.
            JLog.e(e);
            mObserver.onError(e);
        }

        @Override
        public void onNext(final Response apiResponse) {
            // Each emission gets its own HttpResponse, and each one, carrying an error or not, is
            // passed to mObserver.
            mResponse = new HttpResponse();

            if (apiResponse == null) {
                mResponse.setException(new ScenarioException(ScenarioException.HTTP_ERROR_CODE_900_NULL, "Api Response is null", " Api Response is null"));
            } else {
                if (apiResponse.getException() != null) {
                    mResponse.setException(apiResponse.getException());
                } else {
                    if (apiResponse.getResult() == null) {
                        mResponse.setException(new ScenarioException(ScenarioException.HTTP_ERROR_CODE_901_NULL_RESULT, "Result from response is null", " null result"));
                    } else {
                        // The local row is removed only after the API returns a non-null result,
                        // using the id from the original request, so a failed delete leaves the
                        // stored listing in place.
                        mResponse.setResult(((HttpApiResponse) apiResponse).getResult());
                        // Skipped when mApplication is null; the response is still emitted.
                        if (mApplication != null) {
                            ((NetworkListingDataProvider) mProvider).deleteNetworkListing(((NetworkListingDeleteRequest) mRequest).getNetworkListingId());
                        }
                    }
                }
            }
            mObserver.onNext(mResponse);
        }
    };

    @Override
    protected Observer<Response> getBoundaryObserver() {
        return mApiObserver;
    }

    @Override
    protected AuthRequest getBoundaryRequest() {

        // Any other request type yields null instead of an API request.
        if (mRequest instanceof NetworkListingDeleteRequest) {
            return new NetworkListingDeleteApiRequest(((NetworkListingDeleteRequest) mRequest).getNetworkListingId());
        } else {
            return null;
        }
    }

    @Override
    protected BaseSimpleObservableScenario getBoundaryScenario() {
        return ((VAMApi) mBoundary).getNetworkListingsApiScenario();
    }

    protected void setBoundary(ApiBoundary boundary) {
        mBoundary = boundary;
    }
}
