/*
 * Request object holding an affiliate id for an authenticated GET call. The verb is fixed in each
 * constructor, and the id can be set after construction through its setter.
 */
package com.lanrodex.api.request.Public.internal;

import com.lanrodex.pluginlib.request.ApiAuthRequest;

public class CobrandGetConfigurationByAffiliateIdApiRequest extends ApiAuthRequest
{
    /**
     * Stays 0 until the second constructor or the setter supplies a value.
     */
    private int mAffiliateId;

    public CobrandGetConfigurationByAffiliateIdApiRequest()
    {
        mVerb = "GET";
    }

    public CobrandGetConfigurationByAffiliateIdApiRequest(int affiliateId)
    {
        mVerb = "GET";

        mAffiliateId = affiliateId;
    }

    public int getAffiliateId()
    {
        return mAffiliateId;
    }

    public void setAffiliateId(int affiliateId)
    {
        mAffiliateId = affiliateId;
    }

    @Override
    public Object[] getMethodParams(String authToken)
    {
        return new Object[] {};
    }
}
