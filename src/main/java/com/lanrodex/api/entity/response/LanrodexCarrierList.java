/*
 * Holds the Results array of a paged carrier response and converts it into a pluginlib CarrierList
 * by converting each carrier in list order. toString joins each carrier's own string, and equals
 * compares the two lists' strings, so list equality follows only each carrier's id and name.
 */
package com.lanrodex.api.entity.response;

import com.google.gson.annotations.SerializedName;
import com.lanrodex.api.entity.LanrodexEntity;
import com.lanrodex.pluginlib.model.CarrierList;

import java.util.List;

/**
 * Model used for managing lists of Carriers
 */
public class LanrodexCarrierList extends PagedResponse implements LanrodexEntity {
    @SerializedName("Results")
    public List<LanrodexCarrier> mList;

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(this.getClass().getName())
                .append(":")
                .append("( ");
        // i counts appended carriers so the separator goes before every one but the first, giving
        // for two carriers "...:( A, B)".
        int i = 0;
        if (mList != null) {
            for (LanrodexCarrier carrier : mList) {
                if (i > 0) {
                    builder.append(", ");
                }
                builder.append(carrier.toString());
                i++;
            }
        }
        builder.append(")");
        return builder.toString();

    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof LanrodexCarrierList))
            return false;

        // String.valueOf turns a null list into the text "null", so two null lists compare equal,
        // while a null list against an empty one ("[]") does not.
        if (!String.valueOf(mList).equals(String.valueOf(((LanrodexCarrierList) other).mList))) {
            return false;
        }

        return true;
    }

    @Override
    public CarrierList convert() {
        CarrierList data = new CarrierList();
        // A null Results list and an empty one both give an empty CarrierList, never null.
        if (null != this.mList && !this.mList.isEmpty()) {
            for (LanrodexCarrier carrier : mList) {
                data.add(carrier.convert());
            }
        }
        return data;
    }
}
