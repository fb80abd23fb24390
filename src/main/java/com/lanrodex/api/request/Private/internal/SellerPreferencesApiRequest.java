package com.lanrodex.api.request.Private.internal;

import com.lanrodex.api.boundary.LanrodexApiPrivate;
import com.lanrodex.api.entity.response.LanrodexSellerPreferences;
import com.lanrodex.api.response.SellerPreferencesApiResponse;
import com.lanrodex.pluginlib.request.ApiAuthRequest;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * SellerPreferencesApiRequest
 */
public class SellerPreferencesApiRequest extends ApiAuthRequest {

    /**
     * method name
     */
    public static final String METHOD_NAME = "getSellerPreferences";

    /**
     * method for the API call
     */
    private static Method METHOD;

    /**
     * init the method
     */
    static {
        try {
            // Only the Authorization header is passed. No lcid is sent, either as an argument or as a query param.
            METHOD = LanrodexApiPrivate.class.getMethod(METHOD_NAME, String.class);
        } catch (NoSuchMethodException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * method constructor
     */
    public SellerPreferencesApiRequest() {
        super();
        mVerb = "GET";
        init();
    }

    /**
     * @see com.lanrodex.pluginlib.request.ApiAuthRequest#getMethodParams
     */
    @Override
    public Object[] getMethodParams(String authorization) {
        return new Object[]{
                authorization
        };
    }

    /**
     * Init all values
     */
    private void init() {
        mPagingType = PAGING_TYPE_NONE;
        mCallMethod = METHOD;
        mResponseType = new SellerPreferencesApiResponse();
        mApiResponseType = new LanrodexSellerPreferences();

        mUrl = "/PrivateInternal/ListingAttributes/UserPreferences";
        mUrlMap = urlMapping();
        scope = "API.Private";
    }

    /**
     * Map the urls
     */
    private Map<String, String> urlMapping() {
        Map<String, String> urlMap = new HashMap<String, String>();

        // params becomes an empty map rather than staying null, so no query params go with this
        // request.
        params = new HashMap<>();

        return urlMap;
    }
}
