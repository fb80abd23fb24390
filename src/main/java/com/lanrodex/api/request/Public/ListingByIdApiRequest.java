/*
 * Holds a listing id for a GET request; the value is set through the setter during construction.
 */
package com.lanrodex.api.request.Public;

import com.lanrodex.pluginlib.request.ApiAuthRequest;

public class ListingByIdApiRequest extends ApiAuthRequest {
    // Field(s)s
    private int mListingId;

    // Constructor(s)
    public ListingByIdApiRequest() {
        mVerb = "GET";
    }

    public ListingByIdApiRequest(int listingId) {
        mVerb = "GET";
        this.setListingId(listingId);
    }

    public int getListingId() {
        return mListingId;
    }

    public void setListingId(int listingId) {
        this.mListingId = listingId;
    }

    @Override
    public Object[] getMethodParams(String authorizationHeader) {
        // The stored listing id is not among the returned call arguments.
        return new Object[0];
    }
}
