/*
 * Typed list of SellerListing items built on ListEntity, which holds the backing mList. toString
 * prints each listing's own text inside SellerListingList( ... ), separated by commas; an empty
 * list prints SellerListingList().
 */
package com.lanrodex.pluginlib.model;

import com.lanrodex.pluginlib.response.ListEntity;

import java.util.List;

public class SellerListingList extends ListEntity<SellerListing> {

    public SellerListingList() {}

    public SellerListingList(List<SellerListing> sellerListing) {
        super(sellerListing);
    }

    @Override
    public String toString() {
        int count = 0;
        StringBuilder sb = new StringBuilder();
        sb.append("SellerListingList(");
        for (SellerListing sellerListing: this.mList) {
            if (count > 0) {
                sb.append(", ");
            }
            sb.append(sellerListing.toString());
            count++;
        }

        sb.append(")");
        return sb.toString();
    }

}
