/*
 * Sets the verb to GET and holds no other state; getMethodParams ignores authorization and returns
 * an empty array.
 */
package com.lanrodex.api.request.Private;

import com.lanrodex.pluginlib.request.ApiAuthRequest;

public class SellerListingGetAllApiRequest extends ApiAuthRequest {

    public SellerListingGetAllApiRequest() {
        mVerb = "GET";
    }

    @Override
    public Object[] getMethodParams(String authorization) {
        return new Object[0];
    }

}
