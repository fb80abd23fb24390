/*
 * Sends the two activation operations of the private internal API: activating a membership, and
 * listing activations for an affiliate and locale. perform first calls setSigningStrategy, which
 * picks the URL by request type (and, for the list call, the query parameters) and then returns
 * the base class's signing value. That value becomes the last element of the argument array handed
 * to setupCall along with a response object, an entity object and one of the reflective handles
 * looked up once at class load. processRequest then runs the prepared call.
 */
package com.lanrodex.api.scenario;

import com.lanrodex.api.boundary.LanrodexApiPrivate;
import com.lanrodex.api.entity.LanrodexMembership;
import com.lanrodex.api.entity.response.LanrodexActivationEntity;
import com.lanrodex.api.entity.response.LanrodexActivationEntityList;
import com.lanrodex.api.request.Private.internal.ActivationActivateApiRequest;
import com.lanrodex.api.request.Private.internal.ActivationGetActivationsApiRequest;
import com.lanrodex.api.response.ActivationApiResponse;
import com.lanrodex.api.response.ActivationListApiResponse;
import com.lanrodex.pluginlib.entity.QueryParam;
import com.lanrodex.pluginlib.request.AuthRequest;

import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * Scenario used to perform calls to the API's Activation endpoint
 */
public class ActivationApiScenario extends BaseApiScenario {

    private static final String TAG = "ACTIVATION_SCENARIO";
    /**
     * Reflective handles to LanrodexApiPrivate calls. perform hands one to setupCall with an
     * argument array, which must follow the parameter types looked up here.
     */
    private static Method METHOD_GET_ALL_ACTIVATIONS;
    private static Method METHOD_ACTIVATE;

    static {
        // The lookups run once per class load. If one fails, the stack trace is printed and that
        // handle stays null.
        try {
            // The parameter types must match the LanrodexApiPrivate signature exactly, or getMethod
            // throws NoSuchMethodException.
            METHOD_GET_ALL_ACTIVATIONS = LanrodexApiPrivate.class.getMethod("activationGetActivations",
                    int.class, int.class, String.class);

            // Activation takes the membership and then the signing string, so perform builds its
            // array in that order.
            METHOD_ACTIVATE = LanrodexApiPrivate.class.getMethod("activationActivate",
                    LanrodexMembership.class, String.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * scope and authType are inherited fields that the base class reads; here they are fixed to
     * the private API and private authentication.
     */
    public ActivationApiScenario(LanrodexApiPrivate apiPrivate, AuthRequest request) {
        super(request);

        this.mApiPrivate = apiPrivate;
        scope = "API.Private";
        authType = AUTH_TYPE_PRIVATE;
    }

    @Override
    public void perform() {
        // This must run before setupCall. It sets mUrl and params for the request, then returns
        // the signing value that goes last in each argument array.
        String signingStrategy = setSigningStrategy();

        // Each array follows the order of the matching getMethod lookup. For example, a list
        // request with affiliateId 7 and LCID 3 gives {7, 3, signingStrategy}, matching (int, int,
        // String). A request of neither type skips setupCall but still reaches processRequest.
        if (mRequest instanceof ActivationActivateApiRequest) {
            setupCall(new ActivationApiResponse(), METHOD_ACTIVATE,
                    new Object[]{((ActivationActivateApiRequest) mRequest).getMembership(), signingStrategy}, new LanrodexActivationEntity());
        } else if (mRequest instanceof ActivationGetActivationsApiRequest) {
            setupCall(new ActivationListApiResponse(), METHOD_GET_ALL_ACTIVATIONS,
                    new Object[]{((ActivationGetActivationsApiRequest) mRequest).getAffiliateId(),
                            ((ActivationGetActivationsApiRequest) mRequest).getLCID(),
                            signingStrategy}, new LanrodexActivationEntityList());
        }
        System.out.println("calling get");
        processRequest();
    }

    @Override
    public String setSigningStrategy() {
        // A request of any other type leaves mUrl as it was before the base signing step.
        if (mRequest instanceof ActivationActivateApiRequest) {
            setActivateRequestUrl();

        } else if (mRequest instanceof ActivationGetActivationsApiRequest) {
            setGetActivationsRequestUrl();
        }

        return super.setSigningStrategy();
    }

    /**
     * The activate call adds no query parameters and does not reset params.
     */
    private void setActivateRequestUrl() {
        this.mUrl = new StringBuilder()
                .append("/PrivateInternal/Activation/Activate")
                .toString();
    }

    /**
     * params is replaced rather than appended to, so calling this again does not duplicate
     * entries. Both ints are sent as strings, e.g. affiliateId 7 becomes affiliateId=7.
     */
    private void setGetActivationsRequestUrl() {
        mUrl = "/PrivateInternal/Activation/GetActivations";
        params = new ArrayList<>();

        QueryParam affiliateIdParam = new QueryParam("affiliateId", String.valueOf(((ActivationGetActivationsApiRequest) mRequest).getAffiliateId()));
        QueryParam localeParam = new QueryParam("lcid", String.valueOf(((ActivationGetActivationsApiRequest) mRequest).getLCID()));

        params.add(affiliateIdParam);
        params.add(localeParam);

    }
}
