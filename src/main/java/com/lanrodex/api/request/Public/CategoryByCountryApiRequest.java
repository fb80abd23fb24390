package com.lanrodex.api.request.Public;

import com.lanrodex.pluginlib.request.ApiAuthRequest;

/**
 * Holds a country code for a GET. No call method, URL or params are set here.
 */
public class CategoryByCountryApiRequest  extends ApiAuthRequest {
    // Field(s)s
    private String mCountryCode;

    // Constructor(s)
    public CategoryByCountryApiRequest() {
        mVerb = "GET";
    }

    public CategoryByCountryApiRequest(String countryCode) {
        mVerb = "GET";
        this.mCountryCode = countryCode;
    }

    public String getCountryCode() {
        return mCountryCode;
    }

    public void setCountryCode(String mCountryCode) {
        this.mCountryCode = mCountryCode;
    }

    @Override
    public Object[] getMethodParams(String authorizationHeader) {
        // Returns no arguments; the country code is not passed through here.
        return new Object[0];
    }

}
