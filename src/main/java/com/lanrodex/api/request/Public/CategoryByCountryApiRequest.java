/*
 * Builds an authenticated GET request for a country's top categories. The country code goes into
 * the URL path through the {COUNTRY_CODE} placeholder, and it is also the first argument of the
 * reflective call.
 */
package com.lanrodex.api.request.Public;

import com.lanrodex.api.boundary.LanrodexApiPublic;
import com.lanrodex.api.entity.response.LanrodexCategoryList;
import com.lanrodex.api.response.CategoryListApiResponse;
import com.lanrodex.pluginlib.request.ApiAuthRequest;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * GET of a country's top categories (LanrodexApiPublic.categoriesByCountry), signed with the
 * public scopes.
 */
public class CategoryByCountryApiRequest  extends ApiAuthRequest {
    // Field(s)s
    private final static String METHOD_NAME = "categoriesByCountry";
    private static Method METHOD;

    static {
        try {
            // Must match getMethodParams: (String countryCode, String authorization).
            METHOD = LanrodexApiPublic.class.getMethod(METHOD_NAME, String.class, String.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }
    private String mCountryCode;

    // Constructor(s)
    public CategoryByCountryApiRequest() {
        // This constructor skips init, so the call method, URL and placeholder map stay at the
        // base class defaults.
        mVerb = "GET";
    }

    public CategoryByCountryApiRequest(String countryCode) {
        mVerb = "GET";
        this.mCountryCode = countryCode;
        // init runs after mCountryCode is set because the URL map reads it.
        init();
    }

    public String getCountryCode() {
        return mCountryCode;
    }

    public void setCountryCode(String mCountryCode) {
        // Changes the call argument only; the {COUNTRY_CODE} value already built by init is not
        // updated.
        this.mCountryCode = mCountryCode;
    }

    @Override
    public Object[] getMethodParams(String authorizationHeader) {
        return new Object[]{ mCountryCode, authorizationHeader };
    }

    private void init() {
        // Reset first so that no query parameter from an earlier configuration is sent; this
        // request carries none.
        params = new HashMap<>();
        mPagingType = PAGING_TYPE_PAGE;
        mCallMethod = METHOD;
        mResponseType = new CategoryListApiResponse();
        mApiResponseType = new LanrodexCategoryList();
        mUrl = "/Public/Category/{COUNTRY_CODE}/Top";
        Map<String, String> map = new HashMap<String, String>();
        // A null country code is stored as the placeholder's value as-is.
        map.put("{COUNTRY_CODE}", mCountryCode);
        mUrlMap = map;
        // Two scopes are joined by '|' in one string.
        scope = "API.Public|API.Internal";
    }

}
