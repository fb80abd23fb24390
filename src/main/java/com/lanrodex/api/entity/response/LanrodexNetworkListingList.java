/*
 * Holds a page of network listings under "Results" plus the guids of deleted items under
 * "DeletedItems", and converts both into one NetworkListingList. The converted listings are added
 * in order, and then each deleted guid is appended to the result's deleted-guid list. toString
 * prints the listings and, when any exist, the deleted guids.
 */
package com.lanrodex.api.entity.response;

import com.google.gson.annotations.SerializedName;
import com.lanrodex.api.entity.LanrodexEntity;
import com.lanrodex.api.entity.shared.LanrodexNetworkListing;
import com.lanrodex.pluginlib.model.NetworkListingList;

import java.util.List;

public class LanrodexNetworkListingList extends PagedResponse implements LanrodexEntity {

    public LanrodexNetworkListingList() {
        super();
    }

    /**
     * Only the listing list is set here. mDeletedItems stays null, so convert and toString skip
     * the deleted guids.
     */
    public LanrodexNetworkListingList(List<LanrodexNetworkListing> data) {
        mList = data;
    }

    @SerializedName("Results")
    public List<LanrodexNetworkListing> mList;

    @SerializedName("DeletedItems")
    public LanrodexDeletedItems mDeletedItems;

    @Override
    public boolean equals(Object o) {
        if (o == null)
            return false;
        // Equality compares the string forms of the two lists, so it depends on each
        // LanrodexNetworkListing's toString; deleted items are not compared.
        return  mList.toString().equals(((LanrodexNetworkListingList) o).mList.toString());
    }

    @Override
    public String toString() {
        StringBuilder mStringBuilder = new StringBuilder();
        mStringBuilder.append(getClass().getName()).append(":( ");
        int i = 0;
        for (LanrodexNetworkListing transaction :
                mList) {
            if (i > 0) {
                mStringBuilder.append(", ");
            }
            mStringBuilder.append(transaction.toString());
            i++;
        }
        mStringBuilder.append(")");
        // The guids follow the closing parenthesis with no space: guids a and b add "Deleted
        // guids: {a, b}". Comparing j with the last index keeps a comma from trailing the final
        // guid.
        if (mDeletedItems != null && mDeletedItems.mDeletedGuids != null && mDeletedItems.mDeletedGuids.size() > 0){
            mStringBuilder.append("Deleted guids: {");
            for (int j = 0 ; j < mDeletedItems.mDeletedGuids.size(); j++){
                mStringBuilder.append(mDeletedItems.mDeletedGuids.get(j));
                if (j != mDeletedItems.mDeletedGuids.size() -1){
                    mStringBuilder.append(", ");
                }
            }
            mStringBuilder.append("}");
        }
        return mStringBuilder.toString();
    }

    @Override
    public NetworkListingList convert() {
        NetworkListingList out = new NetworkListingList();
        if (mList != null && !mList.isEmpty()){
            for (LanrodexNetworkListing item : mList){
                out.add(item.convert());
            }
        }
        if (mDeletedItems != null && mDeletedItems.mDeletedGuids != null &&
                mDeletedItems.mDeletedGuids.size() > 0){

            for (String guid : mDeletedItems.mDeletedGuids){
                out.getDeletedGuids().add(guid);
            }
        }

        return out;
    }
}
