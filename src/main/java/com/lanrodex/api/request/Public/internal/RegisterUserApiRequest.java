/*
 * Request object that wraps a LanrodexUser for an authenticated POST call.
 */
package com.lanrodex.api.request.Public.internal;

import com.lanrodex.api.entity.response.LanrodexUser;
import com.lanrodex.pluginlib.request.ApiAuthRequest;

public class RegisterUserApiRequest extends ApiAuthRequest
{
    /**
     * Null until it is supplied through the user constructor or setUser.
     */
    private LanrodexUser mUser;

    public RegisterUserApiRequest()
    {
        mVerb = "POST";
    }

    /**
     * Sets POST directly rather than chaining to the no-argument constructor.
     */
    public RegisterUserApiRequest(LanrodexUser user)
    {
        mVerb = "POST";

        mUser = user;
    }

    public LanrodexUser getUser()
    {
        return mUser;
    }

    public void setUser(LanrodexUser user)
    {
        mUser = user;
    }

    @Override
    public Object[] getMethodParams(String authToken)
    {
        return new Object[] {};
    }
}
