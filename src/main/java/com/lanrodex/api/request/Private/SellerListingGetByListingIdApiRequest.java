/*
 * Carries an integer listing id for a GET request, set through the constructor or setListingId and
 * read back with getListingId; getMethodParams ignores authorization and returns an empty array.
 */
package com.lanrodex.api.request.Private;

import com.lanrodex.pluginlib.request.ApiAuthRequest;

public class SellerListingGetByListingIdApiRequest extends ApiAuthRequest {

    private int mListingId;

    /**
     * Leaves mListingId at its int default of 0.
     */
    public SellerListingGetByListingIdApiRequest() {
        mVerb = "GET";
    }

    public SellerListingGetByListingIdApiRequest(int listingId) {
        mVerb = "GET";
        mListingId = listingId;
    }

    public int getListingId() {
        return mListingId;
    }

    public void setListingId(int listingId) {
        mListingId = listingId;
    }

    @Override
    public Object[] getMethodParams(String authorization) {
        return new Object[0];
    }

}
