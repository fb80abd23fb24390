/*
 * Builds an authenticated GET to /PrivateInternal/Address/All that is dispatched through
 * LanrodexApiPrivate.getAllAddresses. The constructor sets the verb and calls init, which fills
 * the inherited fields: empty params, no paging, the reflected method, the address-list response
 * types, the url and the API.Private scope. getMethodParams supplies the only argument, the
 * authorization string.
 */
package com.lanrodex.api.request.Private.internal;

import com.lanrodex.api.boundary.LanrodexApiPrivate;
import com.lanrodex.api.entity.response.LanrodexAddressList;
import com.lanrodex.api.response.AddressListApiResponse;
import com.lanrodex.pluginlib.request.ApiAuthRequest;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class AddressGetAllApiRequest extends ApiAuthRequest {

    public static final String METHOD_NAME = "getAllAddresses";

    private static Method METHOD;
    static {
        try {
            // If getAllAddresses(String) is not found, the trace is printed and METHOD stays null,
            // which init then copies into mCallMethod.
            METHOD = LanrodexApiPrivate.class.getMethod(METHOD_NAME,
                    String.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    public AddressGetAllApiRequest() {

        mVerb = "GET";

        init();
    }

    @Override
    public Object[] getMethodParams(String authorization) {
        // A single element, matching the one String parameter of the reflected method.
        return new Object[] {authorization };
    }

    /**
     * The url has no placeholders, so the map is empty.
     */
    private Map<String, String> urlMapping() {
        Map<String, String> map = new HashMap<String, String>();
        return map;
    }

    private void init() {
        params = new HashMap<>();

        mPagingType = PAGING_TYPE_NONE;

        mCallMethod = METHOD;
        mResponseType = new AddressListApiResponse();
        mApiResponseType = new LanrodexAddressList();

        mUrl = "/PrivateInternal/Address/All";

        mUrlMap = urlMapping();

        scope = "API.Private";

    }

}
