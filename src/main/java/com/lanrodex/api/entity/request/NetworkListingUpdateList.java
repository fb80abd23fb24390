/*
 * Wraps network listings under the Listings key for an update request. The list reference is kept
 * as given, and with no no-argument constructor every instance starts from a supplied list.
 */
package com.lanrodex.api.entity.request;

import com.google.gson.annotations.SerializedName;
import com.lanrodex.api.entity.shared.LanrodexNetworkListing;

import java.util.List;

public class NetworkListingUpdateList {

    @SerializedName("Listings")
    private List<LanrodexNetworkListing> mListings;

    public NetworkListingUpdateList(List<LanrodexNetworkListing> listings){
        mListings = listings;
    }

    public List<LanrodexNetworkListing> getListings() {
        return mListings;
    }

    public void setListings(List<LanrodexNetworkListing> listings) {
        mListings = listings;
    }
}
