/*
 * Carries an integer affiliate id for a GET request, set through the constructor or setAffiliateId
 * and read back with getAffiliateId. getMethodParams ignores authorization and returns an empty
 * array.
 */
package com.lanrodex.api.request.Private.internal;

import com.lanrodex.pluginlib.request.ApiAuthRequest;

public class CobrandSeasonTicketsByAffiliateIdApiRequest extends ApiAuthRequest {

    private int mAffiliateId;

    /**
     * Leaves mAffiliateId at its int default of 0.
     */
    public CobrandSeasonTicketsByAffiliateIdApiRequest() {
        mVerb = "GET";
    }

    public CobrandSeasonTicketsByAffiliateIdApiRequest(int affiliateId) {
        mVerb = "GET";
        mAffiliateId = affiliateId;
    }

    public int getAffiliateId() {
        return mAffiliateId;
    }

    public void setAffiliateId(int affiliateId) {
        mAffiliateId = affiliateId;
    }

    @Override
    public Object[] getMethodParams(String authorization) {
        return new Object[0];
    }

}
