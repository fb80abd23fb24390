/*
 * Marks a GET request with no fields and no call arguments, for listing every geography.
 */
package com.lanrodex.api.request.Public;

import com.lanrodex.pluginlib.request.ApiAuthRequest;

public class GeographyGetAllGeographiesApiRequest extends ApiAuthRequest {
    // Constructor(s)
    public GeographyGetAllGeographiesApiRequest() {
        mVerb = "GET";
    }

    @Override
    public Object[] getMethodParams(String authorizationHeader) {
        return new Object[0];
    }
}
