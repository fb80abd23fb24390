/*
 * Carries an affiliate id and an LCID for a GET request, each set through the two-argument
 * constructor or its own setter and read back with its getter. getMethodParams ignores
 * authorization and returns an empty array.
 */
package com.lanrodex.api.request.Private.internal;

import com.lanrodex.pluginlib.request.ApiAuthRequest;

public class ActivationGetActivationsApiRequest extends ApiAuthRequest {

    private int mAffiliateId;
    private int mLCID;
    
    /**
     * Both ints stay at their default of 0 until set.
     */
    public ActivationGetActivationsApiRequest() {
        mVerb = "GET";
    }

    public ActivationGetActivationsApiRequest(int affiliateId, int LCID) {
        mVerb = "GET";
        mAffiliateId = affiliateId;
        mLCID = LCID;
    }

    public int getAffiliateId() {
        return mAffiliateId;
    }

    public void setAffiliateId(int affiliateId) {
        mAffiliateId = affiliateId;
    }

    public int getLCID() {
        return mLCID;
    }

    public void setLCID(int lcid) {
        mLCID = lcid;
    }

    @Override
    public Object[] getMethodParams(String authorization) {
        return new Object[0];
    }

}
