/*
 * Builds an authenticated GET for the pickup windows of one address, dispatched through
 * LanrodexApiPrivate.getAvailablePickups(int, String) and read as a carrier list. The constructor
 * stores the address id and then calls init. init fills the inherited fields and maps the
 * {ADDRESS_ID} placeholder to that id. getMethodParams passes the same id with the authorization.
 */
package com.lanrodex.api.request.Private.internal;

import com.lanrodex.api.boundary.LanrodexApiPrivate;
import com.lanrodex.api.entity.response.LanrodexCarrierList;
import com.lanrodex.api.response.CarrierListApiResponse;
import com.lanrodex.pluginlib.request.ApiAuthRequest;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class GetAvailablePickupsApiRequest extends ApiAuthRequest {

    public static final String METHOD_NAME = "getAvailablePickups";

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

    private int mAddressId;

    public GetAvailablePickupsApiRequest(int addressId) {
        mVerb = "GET";

        mAddressId = addressId;
        // mAddressId must be set before init, because urlMapping reads it.
        init();
    }

    @Override
    public Object[] getMethodParams(String authorization) {
        // Address id first, then authorization, matching (int, String).
        return new Object[] { mAddressId, authorization };
    }

    private Map<String, String> urlMapping() {
        Map<String, String> map = new HashMap<String, String>();
        // For example, addressId 7 maps "{ADDRESS_ID}" to "7", so the url ends in /ByAddress/7
        // once the placeholder is replaced.
        map.put("{ADDRESS_ID}", String.valueOf(mAddressId));

        return map;
    }

    private void init() {

        params = new HashMap<>();

        mPagingType = PAGING_TYPE_NONE;

        mCallMethod = METHOD;
        mResponseType = new CarrierListApiResponse();
        mApiResponseType = new LanrodexCarrierList();

        mUrl = "/PrivateInternal/Courier/PickupWindow/ByAddress/{ADDRESS_ID}";

        mUrlMap = urlMapping();

        scope = "API.Private";

    }

}
