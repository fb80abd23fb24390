/*
 * Request object that wraps a LanrodexFacebookCreationEntity for an authenticated POST call. The
 * entity is stored by reference, so later changes by the caller show through
 * getFacebookCreationEntity.
 */
package com.lanrodex.api.request.Public.internal;

import com.lanrodex.api.entity.request.LanrodexFacebookCreationEntity;
import com.lanrodex.pluginlib.request.ApiAuthRequest;

public class FacebookCreateNewAccountApiRequest extends ApiAuthRequest
{
    /**
     * Null after the no-argument constructor until setFacebookCreationEntity is called.
     */
    private LanrodexFacebookCreationEntity mFacebookCreationEntity;

    public FacebookCreateNewAccountApiRequest()
    {
        mVerb = "POST";
    }

    /**
     * Repeats the POST verb instead of chaining to the no-argument constructor.
     */
    public FacebookCreateNewAccountApiRequest(LanrodexFacebookCreationEntity facebookCreationEntity)
    {
        mVerb = "POST";

        mFacebookCreationEntity = facebookCreationEntity;
    }

    public LanrodexFacebookCreationEntity getFacebookCreationEntity()
    {
        return mFacebookCreationEntity;
    }

    public void setFacebookCreationEntity(LanrodexFacebookCreationEntity facebookCreationEntity)
    {
        mFacebookCreationEntity = facebookCreationEntity;
    }

    @Override
    public Object[] getMethodParams(String authToken)
    {
        return new Object[] {};
    }
}
