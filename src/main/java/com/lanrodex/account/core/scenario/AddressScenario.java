/*
 * Adapts the address API scenario of a VAMApi boundary for VAMSimpleScenario. getBoundaryRequest
 * maps an AddressGetAllRequest to an AddressGetAllApiRequest, and mApiObserver receives what the
 * API emits. Each API response is rewritten into a fresh AddressListResponse, stored in the
 * inherited mResponse and passed to the inherited mObserver together with a completion signal. The
 * boundary must be a VAMApi, because getBoundaryScenario casts it to reach the address API
 * scenario.
 */
package com.lanrodex.account.core.scenario;

import android.content.Context;

import com.lanrodex.account.core.boundary.VAMApi;
import com.lanrodex.api.request.Private.internal.AddressGetAllApiRequest;
import com.lanrodex.authority.provider.TokenProvider;
import com.lanrodex.pluginlib.boundary.ApiBoundary;
import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.AddressList;
import com.lanrodex.pluginlib.request.AuthRequest;
import com.lanrodex.pluginlib.request.vam.AddressGetAllRequest;
import com.lanrodex.pluginlib.response.AddressListResponse;
import com.lanrodex.pluginlib.response.Response;
import com.lanrodex.pluginlib.scenario.BaseSimpleObservableScenario;
import com.lanrodex.pluginlib.utils.JLog;

import rx.Observer;

public class AddressScenario extends VAMSimpleScenario {

    private static final String TAG = "ADDRESS_SCENARIO";
    private ApiBoundary mBoundary;
    /**
     * Translates API events for mObserver: errors are logged and passed on unchanged, while each
     * response is normalised before being forwarded.
     */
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
            JLog.w(TAG, "onNext: " + apiResponse);
            // A new AddressListResponse is built on every call, so no exception or result from an
            // earlier response carries over into this one.
            mResponse = new AddressListResponse(new AddressList());
            if (apiResponse == null) {
                ScenarioException scenarioException = new ScenarioException(
                    ScenarioException.HTTP_ERROR_CODE_900_NULL,
                    "Api Response is null",
                    " Api Response is null"
                );
                mResponse.setException(scenarioException);
            } else if (apiResponse.getException() == null) {
                AddressList addressList = (AddressList)apiResponse.getResult();
                if (addressList == null || addressList.size() == 0) {
                    // An empty address list is reported as 204 (no content)
                    mResponse.setException(
                        new ScenarioException(204, "", "")
                    );
                } else {
                    mResponse.setResult(apiResponse.getResult());
                }
            } else if (apiResponse.getException() != null) {
                // Errors reported by the API are passed through as the same ScenarioException, and
                // no result is copied.
                mResponse.setException(apiResponse.getException());
            }

            // onNext itself completes mObserver right after delivering the response.
            mObserver.onNext(mResponse);
            mObserver.onCompleted();
        }
    };

    public AddressScenario(VAMApi boundary, Context application, TokenProvider tokenProvider) {
        super();
        setBoundary(boundary);
        mApplication = application;
        mTokenProvider = tokenProvider;
    }

    @Override
    protected AuthRequest getBoundaryRequest() {
        // Only AddressGetAllRequest is mapped; any other request type yields null.
        if (mRequest instanceof AddressGetAllRequest) {
            return new AddressGetAllApiRequest();
        }
        return null;
    }

    @Override
    protected BaseSimpleObservableScenario getBoundaryScenario() {
        return ((VAMApi)mBoundary).getAddressApiScenario();
    }

    @Override
    protected Observer<Response> getBoundaryObserver() {
        return mApiObserver;
    }

    protected void setBoundary(ApiBoundary boundary) {
        mBoundary = boundary;
    }

}
