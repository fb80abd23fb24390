/*
 * Holds a page of pickups under "Results" and converts each one, in order, into the plugin
 * library's PickupList.
 */
package com.lanrodex.api.entity.response;

import com.google.gson.annotations.SerializedName;
import com.lanrodex.api.entity.LanrodexEntity;
import com.lanrodex.pluginlib.model.PickupList;

import java.util.List;

/**
 * No constructor is declared, so mList starts null until it is set or filled from the response.
 */
public class LanrodexPickupList extends PagedResponse implements LanrodexEntity {

    @SerializedName("Results")
    public List<LanrodexPickup> mList;

    @Override
    public String toString() {
        StringBuilder mStringBuilder = new StringBuilder();
        mStringBuilder.append(getClass().getName()).append(":( ");
        int i = 0;
        for (LanrodexPickup transaction :
                mList) {
            if (i > 0) {
                mStringBuilder.append(", ");
            }
            mStringBuilder.append(transaction.toString());
            i++;
        }
        mStringBuilder.append(")");
        return mStringBuilder.toString();
    }

    @Override
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        } else {
            // Equality compares the string forms of the two lists, so it follows
            // LanrodexPickup.toString rather than LanrodexPickup.equals.
            return mList.toString().equals(((LanrodexPickupList) object).mList.toString());
        }
    }

    @Override
    public PickupList convert() {
        PickupList mPickupList = new PickupList();
        // A null or empty mList yields an empty PickupList.
        if (mList != null && !mList.isEmpty()) {
            for (LanrodexPickup item : mList) {
                mPickupList.add(item.convert());
            }
        }
        return mPickupList;
    }

}
