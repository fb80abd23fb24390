/*
 * Carries a LanrodexSellerListing for a POST request, set through the constructor or setListing
 * and read back with getListing. getMethodParams ignores the authorization argument and returns an
 * empty array.
 */
package com.lanrodex.api.request.Private;

import com.lanrodex.api.entity.response.LanrodexSellerListing;
import com.lanrodex.pluginlib.request.ApiAuthRequest;

public class SellerListingUpdateListingApiRequest extends ApiAuthRequest {

    private LanrodexSellerListing mListing;

    /**
     * Only sets the verb; mListing stays null until setListing is called.
     */
    public SellerListingUpdateListingApiRequest() {
        mVerb = "POST";
    }

    public SellerListingUpdateListingApiRequest(LanrodexSellerListing listing) {
        mVerb = "POST";
        mListing = listing;
    }

    public LanrodexSellerListing getListing() {
        return mListing;
    }

    public void setListing(LanrodexSellerListing listing) {
        mListing = listing;
    }

    @Override
    public Object[] getMethodParams(String authorization) {
        return new Object[0];
    }

}
