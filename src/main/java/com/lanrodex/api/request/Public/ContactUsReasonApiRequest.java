/*
 * Marks a GET request with no fields and no call arguments.
 */
package com.lanrodex.api.request.Public;

import com.lanrodex.pluginlib.request.ApiAuthRequest;

public class ContactUsReasonApiRequest extends ApiAuthRequest {
    // Constructor(s)
    public ContactUsReasonApiRequest() {
        mVerb = "GET";
    }

    @Override
    public Object[] getMethodParams(String authorizationHeader) {
        return new Object[0];
    }

}
