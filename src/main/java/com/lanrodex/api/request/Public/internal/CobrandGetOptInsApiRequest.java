/*
 * Request object holding an affiliate id and an LCID for an authenticated GET call. Both values
 * are plain ints that default to 0 when the no-argument constructor is used.
 */
package com.lanrodex.api.request.Public.internal;

import com.lanrodex.pluginlib.request.ApiAuthRequest;

public class CobrandGetOptInsApiRequest extends ApiAuthRequest
{
    private int mAffiliateId;
    private int mLCID;

    public CobrandGetOptInsApiRequest()
    {
        mVerb = "GET";
    }

    /**
     * Sets the verb again rather than calling this(), so any change to the verb must be made in
     * both constructors.
     */
    public CobrandGetOptInsApiRequest(int affiliateId, int LCID)
    {
        mVerb = "GET";

        mAffiliateId = affiliateId;
        mLCID = LCID;
    }

    public int getAffiliateId()
    {
        return mAffiliateId;
    }

    public void setAffiliateId(int affiliateId)
    {
        mAffiliateId = affiliateId;
    }

    public int getLCID()
    {
        return mLCID;
    }

    public void setLCID(int LCID)
    {
        mLCID = LCID;
    }

    @Override
    public Object[] getMethodParams(String authToken)
    {
        return new Object[] {};
    }
}
