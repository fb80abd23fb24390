/*
 * Carries a single seller listing id. It is 0 when the no-argument constructor is used and
 * setSellerListingId is never called, otherwise it is the value passed in.
 */
package com.lanrodex.pluginlib.request.vam;

public class SellerListingGetByIdRequest extends VAMRequest {
    private int mSellerListingId;

    public SellerListingGetByIdRequest() { }

    public SellerListingGetByIdRequest(int sellerListingId) {
        this.mSellerListingId = sellerListingId;
    }

    public int getSellerListingId() {
        return mSellerListingId;
    }

    public void setSellerListingId(int sellerListingId) {
        this.mSellerListingId = sellerListingId;
    }
}
