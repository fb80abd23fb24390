/*
 * Fetches the cheapest tickets for an event from the VAM API and narrows them into a
 * NetworkListingStrategyList for the requested ticket class and section. getSubscriptionRequest
 * builds the API request from the event id, the currency code and LibConfig's getLcid value. next
 * checks the reply and hands its TicketClassList to CheapestTicketFinder. No local store is read
 * or written, and preRequest emits nothing before the reply arrives.
 */
package com.lanrodex.account.core.scenario;

import android.content.Context;

import com.lanrodex.account.core.boundary.VAMApi;
import com.lanrodex.account.core.utils.CheapestTicketFinder;
import com.lanrodex.api.request.Private.internal.NetworkListingGetCheapestApiRequest;
import com.lanrodex.authority.provider.TokenProvider;
import com.lanrodex.pluginlib.boundary.ApiBoundary;
import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.NetworkListingStrategyList;
import com.lanrodex.pluginlib.model.TicketClassList;
import com.lanrodex.pluginlib.request.AuthRequest;
import com.lanrodex.pluginlib.request.vam.NetworkListingGetStrategyListRequest;
import com.lanrodex.pluginlib.response.NetworkListingStrategyListResponse;
import com.lanrodex.pluginlib.response.Response;
import com.lanrodex.pluginlib.scenario.CoreObservableScenario;
import com.lanrodex.pluginlib.utils.LibConfig;
import com.lanrodex.pluginlib.utils.JLog;

public class NetworkListingGetStrategyListScenario extends VAMScenario {

    private static final String TAG = "NETWORK_LISTING_GET_STRATEGY_LIST_SCENARIO";

    public NetworkListingGetStrategyListScenario(final VAMApi boundary, final Context application, final TokenProvider tokenProvider) {
        setBoundary(boundary);
        mApplication = application;
        mTokenProvider = tokenProvider;
    }

    @Override
    public void complete() {
        JLog.w(TAG, "Complete");
    }

    @Override
    public void error(Throwable error) {
        JLog.w(TAG, "ERROR");
        JLog.e(error);
        // The error becomes a ScenarioException with code 901 and the throwable's text, and it is
        // sent as a response through fireSubscriberResponse; no completion is signalled here.
        mResponse.setException(new ScenarioException(901, "Network listing strategy list api error", String.valueOf(error)));
        fireSubscriberResponse();
    }

    @Override
    public void next(final Response response) {

        // Checks run in order: null response, then a carried exception, then a null result; only
        // when all three pass is the reply processed.
        if (response == null) {
            mResponse.setException(new ScenarioException(ScenarioException.HTTP_ERROR_CODE_900_NULL, "Api Response is null", " Api Response is null"));
        } else {
            if (response.getException() != null) {
                mResponse.setException(response.getException());
            } else {
                if (response.getResult() == null) {
                    mResponse.setException(new ScenarioException(ScenarioException.HTTP_ERROR_CODE_901_NULL_RESULT, "Result from response is null", " null result"));
                } else {
                    // The result is cast to TicketClassList and the request to
                    // NetworkListingGetStrategyListRequest without checks; the finder then picks
                    // from that list using the request's ticket class and section.
                    CheapestTicketFinder cheapestTicketFinder = new CheapestTicketFinder(mApplication);
                    NetworkListingStrategyList result = cheapestTicketFinder.findCheapestTickets(
                            (TicketClassList) response.getResult(),
                            ((NetworkListingGetStrategyListRequest) mRequest).getTicketClass(),
                            ((NetworkListingGetStrategyListRequest) mRequest).getSection());
                    mResponse.setResult(result);
                }
            }
        }
        // Exactly one response is sent and then completion, on the success path and on each error
        // path alike, to a subscriber still there.
        fireSubscriberResponse();
        if (mObserver != null) {
            mObserver.onCompleted();
        }
    }


    @Override
    protected CoreObservableScenario getScenario() {
        return ((VAMApi) mBoundary).getNetworkListingsApiScenario();
    }

    @Override
    protected AuthRequest getSubscriptionRequest() {
        // Only a NetworkListingGetStrategyListRequest produces an API request; other types get
        // null.
        if (mRequest instanceof NetworkListingGetStrategyListRequest) {
            return new NetworkListingGetCheapestApiRequest(
                    ((NetworkListingGetStrategyListRequest) mRequest).getEventId(),
                    LibConfig.instance().getLcid(),
                    ((NetworkListingGetStrategyListRequest) mRequest).getCurrencyCode());
        } else {
            return null;
        }
    }

    @Override
    protected void initialiseResponseObject() {
        mResponse = new NetworkListingStrategyListResponse();
    }

    @Override
    protected void preRequest() {

    }

    @Override
    protected void setBoundary(ApiBoundary boundary) {
        mBoundary = boundary;
    }
}
