/*
 * Builds an authenticated DELETE for one scheduled pickup, dispatched through
 * LanrodexApiPrivate.deleteScheduledPickup(int, String). The constructor stores the pickup id and
 * then calls init, which fills the inherited fields and builds a url map that ties the {PICKUP_ID}
 * placeholder to that id. getMethodParams passes the same id along with the authorization.
 */
package com.lanrodex.api.request.Private.internal;

import com.lanrodex.api.boundary.LanrodexApiPrivate;
import com.lanrodex.api.response.HttpApiResponse;
import com.lanrodex.pluginlib.model.HttpResponseData;
import com.lanrodex.pluginlib.request.ApiAuthRequest;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DeletePickupApiRequest extends ApiAuthRequest {

    public static final String METHOD_NAME = "deleteScheduledPickup";

    private static Method METHOD;
    static {
        try {
            // The parameter types must stay in step with getMethodParams; on failure METHOD stays
            // null.
            METHOD = LanrodexApiPrivate.class.getMethod(METHOD_NAME,
                    int.class, String.class);

        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    private int mPickupId;

    public DeletePickupApiRequest(int pickupId) {
        mVerb = "DELETE";

        mPickupId = pickupId;
        // mPickupId must be set before init, because urlMapping reads it.
        init();
    }

    @Override
    public Object[] getMethodParams(String authorization) {
        // Pickup id first, then authorization, matching (int, String).
        return new Object[] { mPickupId, authorization };
    }

    private Map<String, String> urlMapping() {
        Map<String, String> map = new HashMap<String, String>();
        // For example, pickupId 42 maps "{PICKUP_ID}" to "42", so the url reads
        // /PrivateInternal/Courier/Pickup/42 once the placeholder is replaced.
        map.put("{PICKUP_ID}", String.valueOf(mPickupId));

        return map;
    }

    private void init() {

        params = new HashMap<>();

        mPagingType = PAGING_TYPE_NONE;

        mCallMethod = METHOD;
        mResponseType = new HttpApiResponse();
        mApiResponseType = new HttpResponseData();

        mUrl = "/PrivateInternal/Courier/Pickup/{PICKUP_ID}";

        mUrlMap = urlMapping();

        scope = "API.Private";

    }

}
