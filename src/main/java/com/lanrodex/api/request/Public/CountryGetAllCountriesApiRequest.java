/*
 * Marks a GET request with no fields and no call arguments.
 */
package com.lanrodex.api.request.Public;

import com.lanrodex.pluginlib.request.ApiAuthRequest;

public class CountryGetAllCountriesApiRequest extends ApiAuthRequest {
    // Constructor(s)
    public CountryGetAllCountriesApiRequest() {
        mVerb = "GET";
    }

    @Override
    public Object[] getMethodParams(String authorizationHeader) {
        return new Object[0];
    }
}
