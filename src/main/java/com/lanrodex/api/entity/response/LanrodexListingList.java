/*
 * Holds a page of listings under the "Results" key and converts each one, in order, to the plugin
 * library's ListingList. equals is true only for another LanrodexListingList whose inner list is
 * equal, which relies on LanrodexListing.equals element by element.
 */
package com.lanrodex.api.entity.response;

import com.google.gson.annotations.SerializedName;
import com.lanrodex.api.entity.LanrodexEntity;
import com.lanrodex.pluginlib.model.ListingList;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of Listing wrapper
 */
public class LanrodexListingList extends PagedResponse implements LanrodexEntity {
    @SerializedName("Results")
    public List<LanrodexListing> mList;

    /**
     * An empty starting list keeps toString and convert working before any results are set.
     */
    public LanrodexListingList() {
        mList = new ArrayList<LanrodexListing>();
    }

    public LanrodexListingList(List<LanrodexListing> data) {
        mList = data;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null)
            return false;

        if (!(o instanceof LanrodexListingList))
            return false;

        return mList.equals(((LanrodexListingList) o).mList);
    }

    @Override
    public String toString() {
        StringBuilder toString = new StringBuilder();

        toString.append("Listing List(");
        int i = 0;
        for (LanrodexListing listing :
                mList) {
            if (i > 0) {
                toString.append(", ");
            }
            toString.append(listing.toString());
            i++;
        }
        toString.append(")");

        return toString.toString();
    }

    @Override
    public ListingList convert() {
        ListingList out =  new ListingList();

        // The guard also covers a list set to null through the second constructor; convert then
        // returns an empty ListingList.
        if (mList != null && !mList.isEmpty()) {
            for (LanrodexListing item : mList) {
                out.add(item.convert());
            }
        }

        return out;
    }
}
