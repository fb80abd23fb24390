/*
 * Carries a sale state for a GET request, set through the constructor or setState and read back
 * with getState; getMethodParams ignores the authorization argument and returns an empty array.
 */
package com.lanrodex.api.request.Private;

import com.lanrodex.pluginlib.request.ApiAuthRequest;

public class SalesGetByStateApiRequest extends ApiAuthRequest {

    private String mState;

    /**
     * Only sets the verb; mState stays null until setState is called.
     */
    public SalesGetByStateApiRequest() {
        mVerb = "GET";
    }

    public SalesGetByStateApiRequest(String state) {
        mVerb = "GET";
        mState = state;
    }

    public String getState() {
        return mState;
    }

    public void setState(String state) {
        mState = state;
    }

    @Override
    public Object[] getMethodParams(String authorization) {
        return new Object[0];
    }

}
