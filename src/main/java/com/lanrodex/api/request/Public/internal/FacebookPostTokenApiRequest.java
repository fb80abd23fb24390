/*
 * Request object that wraps a LanrodexFacebookToken for an authenticated POST call, kept by
 * reference and replaceable through its setter.
 */
package com.lanrodex.api.request.Public.internal;

import com.lanrodex.api.entity.request.LanrodexFacebookToken;
import com.lanrodex.pluginlib.request.ApiAuthRequest;

public class FacebookPostTokenApiRequest extends ApiAuthRequest
{
    /**
     * Null unless the token constructor or setFacebookToken provided one.
     */
    private LanrodexFacebookToken mFacebookToken;

    public FacebookPostTokenApiRequest()
    {
        mVerb = "POST";
    }

    /**
     * Sets the verb itself as well, since it does not call the no-argument constructor.
     */
    public FacebookPostTokenApiRequest(LanrodexFacebookToken facebookToken)
    {
        mVerb = "POST";

        mFacebookToken = facebookToken;
    }

    public LanrodexFacebookToken getFacebookToken()
    {
        return mFacebookToken;
    }

    public void setFacebookToken(LanrodexFacebookToken facebookToken)
    {
        mFacebookToken = facebookToken;
    }

    @Override
    public Object[] getMethodParams(String authToken)
    {
        return new Object[] {};
    }
}
