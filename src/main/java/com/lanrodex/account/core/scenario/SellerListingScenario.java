/*
 * Fetches seller listings through the VAM API (all listings, one by listing id, or those for an
 * event id) and passes them to the subscriber without using a data provider. The request type
 * decides both the API request built in getSubscriptionRequest and the response type made in
 * initialiseResponseObject. next copies the typed result across or sets a 901 exception, and
 * always fires the response.
 */
package com.lanrodex.account.core.scenario;

import com.lanrodex.account.core.boundary.VAMApi;
import com.lanrodex.api.request.Private.SellerListingGetAllApiRequest;
import com.lanrodex.api.request.Private.SellerListingGetByEventIdApiRequest;
import com.lanrodex.api.request.Private.SellerListingGetByListingIdApiRequest;
import com.lanrodex.api.response.SellerListingApiResponse;
import com.lanrodex.api.response.SellerListingListApiResponse;
import com.lanrodex.authority.provider.TokenProvider;
import com.lanrodex.pluginlib.boundary.ApiBoundary;
import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.request.AuthRequest;
import com.lanrodex.pluginlib.request.vam.SellerListingGetByEventIdRequest;
import com.lanrodex.pluginlib.request.vam.SellerListingGetByIdRequest;
import com.lanrodex.pluginlib.request.vam.SellerListingsGetAllRequest;
import com.lanrodex.pluginlib.response.Response;
import com.lanrodex.pluginlib.response.SellerListingListResponse;
import com.lanrodex.pluginlib.response.SellerListingResponse;
import com.lanrodex.pluginlib.scenario.CoreObservableScenario;

public class SellerListingScenario extends VAMScenario {

    public SellerListingScenario(VAMApi boundary, TokenProvider tokenProvider) {
        setBoundary(boundary);
        // This class does not use the data provider
        mTokenProvider = tokenProvider;
    }

    @Override
    public void setBoundary(ApiBoundary boundary) {
        mBoundary = boundary;
    }

    @Override
    protected CoreObservableScenario getScenario() {
        return ((VAMApi) mBoundary).getSellerListingsApiScenario();
    }

    @Override
    protected AuthRequest getSubscriptionRequest() {
        AuthRequest authRequest;
        // Any request that is neither get-all nor get-by-id is cast to
        // SellerListingGetByEventIdRequest, so other request types fail the cast.
        if (mRequest instanceof SellerListingsGetAllRequest) {
            authRequest = new SellerListingGetAllApiRequest();
        } else if (mRequest instanceof SellerListingGetByIdRequest) {
            authRequest = new SellerListingGetByListingIdApiRequest(
                    ((SellerListingGetByIdRequest) mRequest).getSellerListingId());
        } else {
            authRequest = new SellerListingGetByEventIdApiRequest(
                    ((SellerListingGetByEventIdRequest) mRequest).getEventId());
        }
        return authRequest;
    }

    @Override
    public void next(Response apiResponse) {
        // Takes the success path only when the generic result is non-null and, for the two typed
        // answers, their own getResult is non-null too. Any other answer type passes on the
        // generic check alone.
        if (apiResponse.getResult() != null
                && ((!(apiResponse instanceof SellerListingApiResponse))
                || ((SellerListingApiResponse) apiResponse).getResult() != null)
                && ((!(apiResponse instanceof SellerListingListApiResponse))
                || ((SellerListingListApiResponse) apiResponse).getResult() != null)) {
            processResponseSuccess(apiResponse);
        } else {
            mResponse.setException(new ScenarioException(
                    ScenarioException.HTTP_ERROR_CODE_901_NULL_RESULT,
                    "Error in the address api response", "Result from the apiResponse is null"));
        }
        // Fires whether a result or an exception was set.
        fireSubscriberResponse();
    }

    @Override
    public void complete() {
    }

    @Override
    public void error(Throwable e) {
        // When no response object exists, nothing is sent to the subscriber.
        if (mResponse != null) {
            mResponse.setException(new ScenarioException(901, "Seller listing api error", String.valueOf(e)));
            fireSubscriberResponse();
        }
    }

    @Override
    protected void initialiseResponseObject() {
        // Request types other than these three leave mResponse as it was.
        if (mRequest instanceof SellerListingGetByIdRequest) {
            mResponse = new SellerListingResponse();
        } else if (mRequest instanceof SellerListingsGetAllRequest
                || mRequest instanceof SellerListingGetByEventIdRequest) {
            mResponse = new SellerListingListResponse();
        }
    }

    @Override
    protected void preRequest() {
    }

    private void processResponseSuccess(Response apiResponse) {
        // Any answer that is not a single-listing answer is cast to the list answer type.
        if (apiResponse instanceof SellerListingApiResponse) {
            mResponse.setResult(((SellerListingApiResponse) apiResponse).getResult());
        } else {
            mResponse.setResult(((SellerListingListApiResponse) apiResponse).getResult());
        }
    }

}
