/*
 * Sends a price revalue for one network listing to the listings API and hands the outcome to the
 * subscriber as a NetworkListingResponse. getSubscriptionRequest turns a V1 or V2 revalue request
 * into the matching API request, and getScenario supplies the API scenario that runs it. The reply
 * comes back through next or error. next turns a null reply, a reply carrying an exception, or a
 * reply with no result into an exception on a fresh response, and otherwise copies the result;
 * each path ends by firing the subscriber response. No local data store is read or written here.
 */
package com.lanrodex.account.core.scenario;

import android.content.Context;

import com.lanrodex.account.core.boundary.VAMApi;
import com.lanrodex.api.request.Private.internal.NetworkListingPriceRevalueApiRequest;
import com.lanrodex.api.request.Private.internal.NetworkListingPriceRevalueApiRequestV2;
import com.lanrodex.api.response.NetworkListingPriceRevalueApiResponse;
import com.lanrodex.authority.provider.TokenProvider;
import com.lanrodex.pluginlib.boundary.ApiBoundary;
import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.request.ApiAuthRequest;
import com.lanrodex.pluginlib.request.AuthRequest;
import com.lanrodex.pluginlib.request.vam.NetworkListingRevalueRequestV1;
import com.lanrodex.pluginlib.request.vam.NetworkListingRevalueRequestV2;
import com.lanrodex.pluginlib.response.NetworkListingResponse;
import com.lanrodex.pluginlib.response.Response;
import com.lanrodex.pluginlib.scenario.CoreObservableScenario;
import com.lanrodex.pluginlib.utils.JLog;

public class NetworkListingPriceRevalueScenario extends VAMScenario
{
    private static final String TAG = "NETWORK_LISTING_PRICE_REVALUE_SCENARIO";

    public NetworkListingPriceRevalueScenario(VAMApi boundary, Context application, TokenProvider tokenProvider)
    {
        setBoundary(boundary);
        mApplication = application;
        mTokenProvider = tokenProvider;
    }

    @Override
    public void complete()
    {
        JLog.w(TAG, "Complete");
    }

    @Override
    public void error(Throwable e)
    {
        JLog.w(TAG, "ERROR");
        JLog.e(e);
        // Unlike next, this does not create a new response. It sets the exception on whatever
        // mResponse holds, with the fixed code 901 and the throwable's text as detail.
        mResponse.setException(new ScenarioException(901, "Network listing price revalue api error", String.valueOf(e)));
        fireSubscriberResponse();
    }

    @Override
    public void next(Response response)
    {
        JLog.w(TAG, "onNext: " + response);

        // A new response is made for each reply, so nothing from an earlier call, such as a
        // previous exception, carries into this one.
        mResponse = new NetworkListingResponse();

        if (response == null)
        {
            mResponse
                    .setException(new ScenarioException(ScenarioException.HTTP_ERROR_CODE_900_NULL, "Api Response is null", " Api Response is null"));
        }
        else if (response.getException() != null)
        {
            mResponse.setException(response.getException());
        }
        else if (response.getResult() == null)
        {
            mResponse.setException(new ScenarioException(ScenarioException.HTTP_ERROR_CODE_901_NULL_RESULT, "Result from response is null", " null result"));
        }
        else
        {
            // The cast expects every reply reaching this branch to be a
            // NetworkListingPriceRevalueApiResponse; any other Response type would throw
            // ClassCastException here.
            mResponse.setResult(((NetworkListingPriceRevalueApiResponse) response)
                    .getResult());

        }

        // Sent only to a subscriber still there: a reply may arrive after the screen has left.
        fireSubscriberResponse();
    }

    /**
     * Nothing is loaded or sent before the call, since this scenario keeps no cached data to show
     * first.
     */
    @Override
    protected void preRequest()
    {

    }

    @Override
    protected CoreObservableScenario getScenario()
    {
        return ((VAMApi) mBoundary).getNetworkListingsApiScenario();
    }

    @Override
    protected void setBoundary(ApiBoundary boundary)
    {
        mBoundary = boundary;
    }

    @Override
    protected AuthRequest getSubscriptionRequest()
    {
        // Stays null when mRequest is neither revalue request type, and that null is what gets
        // returned.
        ApiAuthRequest authRequest = null;

        if (mRequest instanceof NetworkListingRevalueRequestV1)
        {
            // The path names the opposite field from the one supplied. With a proceeds value of 50
            // set, the path is "WebsitePrice"; with only a website price set, it is "Proceeds";
            // with neither, it stays null and is still passed on. Proceeds is checked first, so
            // when both are set the path is "WebsitePrice".
            String path = null;
            if (((NetworkListingRevalueRequestV1) mRequest).getProceedsValue() != null)
            {
                path = "WebsitePrice";
            }
            else if (((NetworkListingRevalueRequestV1) mRequest).getWebsitePrice() != null)
            {
                path = "Proceeds";
            }

            JLog.w(TAG, "path set to: " + path);

            authRequest = new NetworkListingPriceRevalueApiRequest(
                    ((NetworkListingRevalueRequestV1) mRequest).getNetworkListingId(),
                    path,
                    ((NetworkListingRevalueRequestV1) mRequest).getCurrencyCode(),
                    ((NetworkListingRevalueRequestV1) mRequest).getWebsitePrice(),
                    ((NetworkListingRevalueRequestV1) mRequest).getProceedsValue(),
                    ((NetworkListingRevalueRequestV1) mRequest).getEventId()
            );

        }
        else if (mRequest instanceof NetworkListingRevalueRequestV2)
        {
            // The path is chosen exactly as in the V1 branch.
            String path = null;
            if (((NetworkListingRevalueRequestV2) mRequest).getProceedsValue() != null)
            {
                path = "WebsitePrice";
            }
            else if (((NetworkListingRevalueRequestV2) mRequest).getWebsitePrice() != null)
            {
                path = "Proceeds";
            }

            JLog.w(TAG, "path set to: " + path);

            // V2 identifies the listing by event id and ticket location address id instead of a
            // network listing id, and it takes its arguments in a different order from V1, with
            // event id first.
            authRequest = new NetworkListingPriceRevalueApiRequestV2(
                    ((NetworkListingRevalueRequestV2) mRequest).getEventId(),
                    ((NetworkListingRevalueRequestV2) mRequest).getTicketLocationAddressId(),
                    path,
                    ((NetworkListingRevalueRequestV2) mRequest).getCurrencyCode(),
                    ((NetworkListingRevalueRequestV2) mRequest).getWebsitePrice(),
                    ((NetworkListingRevalueRequestV2) mRequest).getProceedsValue()
            );

        }

        return authRequest;
    }

    @Override
    protected void initialiseResponseObject()
    {
        // Gives mResponse an empty NetworkListingResponse, which error writes into when no reply
        // has replaced it.
        mResponse = new NetworkListingResponse();
    }
}
