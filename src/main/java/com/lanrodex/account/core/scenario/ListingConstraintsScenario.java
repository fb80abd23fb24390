/*
 * Adapts the listing constraints API scenario of a VAMApi boundary for VAMSimpleScenario.
 * getBoundaryRequest turns a ListingConstraintsRequest into an API request for the same event id.
 * mApiObserver converts whatever the API emits into a new ListingConstraintsResponse, which is
 * forwarded to the inherited mObserver. Completion and errors go straight through to mObserver;
 * unlike onNext, neither builds a response.
 */
package com.lanrodex.account.core.scenario;

import android.content.Context;

import com.lanrodex.account.core.boundary.VAMApi;
import com.lanrodex.api.request.Private.internal.ListingConstraintsApiRequest;
import com.lanrodex.api.response.ListingConstraintsApiResponse;
import com.lanrodex.authority.provider.TokenProvider;
import com.lanrodex.pluginlib.boundary.ApiBoundary;
import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.request.AuthRequest;
import com.lanrodex.pluginlib.request.vam.ListingConstraintsRequest;
import com.lanrodex.pluginlib.response.ListingConstraintsResponse;
import com.lanrodex.pluginlib.response.Response;
import com.lanrodex.pluginlib.scenario.BaseSimpleObservableScenario;
import com.lanrodex.pluginlib.utils.JLog;

import rx.Observer;

public class ListingConstraintsScenario extends VAMSimpleScenario {

    private static final String TAG = "LISTING_CONSTRAINTS_SCENARIO";
    private ApiBoundary mBoundary;

    private Observer<Response> mApiObserver = new Observer<Response>() {

        @Override
        public void onCompleted() {
            mObserver.onCompleted();
        }

        @Override
        public void onError(Throwable error) {
            JLog.e(error);
            mObserver.onError(error);
        }

        @Override
        public void onNext(Response apiResponse) {
            // A new response per emission keeps exceptions or results from an earlier call out of
            // this one.
            mResponse = new ListingConstraintsResponse();

            // Cases are checked in order: a missing response gives code 900, an API exception is
            // copied through, a missing result gives code 901, and only then is the result used.
            if (apiResponse == null) {
                mResponse.setException(
                    new ScenarioException(
                        ScenarioException.HTTP_ERROR_CODE_900_NULL,
                        "Api Response is null",
                        " Api Response is null"
                    )
                );
            } else if (apiResponse.getException() != null) {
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
                // The result is read through ListingConstraintsApiResponse, so any other Response
                // type arriving here fails with ClassCastException.
                mResponse.setResult(((ListingConstraintsApiResponse)apiResponse).getResult());
            }

            // No completion is sent here; mObserver completes only when the API observable calls
            // onCompleted.
            mObserver.onNext(mResponse);
        }
    };

    public ListingConstraintsScenario(
        VAMApi boundary,
        Context applicationContext,
        TokenProvider tokenProvider
    ) {
        super();
        setBoundary(boundary);
        mApplication = applicationContext;
        mTokenProvider = tokenProvider;
    }

    @Override
    protected AuthRequest getBoundaryRequest() {
        // Any other request type maps to null.
        if (mRequest instanceof ListingConstraintsRequest) {
            return new ListingConstraintsApiRequest(
                ((ListingConstraintsRequest)mRequest).getEventId()
            );
        }
        return null;
    }

    @Override
    protected BaseSimpleObservableScenario getBoundaryScenario() {
        // The cast requires the boundary set in the constructor to be a VAMApi.
        return ((VAMApi)mBoundary).getListingConstraintsApiScenario();
    }

    @Override
    protected Observer<Response> getBoundaryObserver() {
        return mApiObserver;
    }

    public void setBoundary(ApiBoundary boundary) {
        mBoundary = boundary;
    }

}
