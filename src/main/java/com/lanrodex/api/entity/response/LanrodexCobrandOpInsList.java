/*
 * Holds the Results array of a paged opt-in response and converts each LanrodexCobrandOptIns into
 * a pluginlib CobrandOptIns in list order. equals delegates to List.equals, which compares opt-ins
 * pairwise by id, caption and ticked state.
 */
package com.lanrodex.api.entity.response;

import com.google.gson.annotations.SerializedName;
import com.lanrodex.api.entity.LanrodexEntity;
import com.lanrodex.pluginlib.model.CobrandOptInsList;

import java.util.ArrayList;
import java.util.List;

/**
 * Model used for managing lists of OptIns.
 *
 */
public class LanrodexCobrandOpInsList extends PagedResponse implements LanrodexEntity {

    @SerializedName("Results")
    public List<LanrodexCobrandOptIns> mList;

    /**
     * Empty Constructor.
     */
    public LanrodexCobrandOpInsList() {
        // Gson uses this constructor, so a response without a Results key keeps this empty list
        // rather than null.
        mList = new ArrayList<LanrodexCobrandOptIns>();
    }

    /**
     * Constructor.
     *
     * @param list as List<LanrodexCobrandOptIns>.
     */
    public LanrodexCobrandOpInsList(List<LanrodexCobrandOptIns> list) {
        // The given list is kept as is and may be null.
        mList = list;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("OptIns List")
                .append("(");

        // i counts appended opt-ins so ", " goes before every one but the first; the loop reads
        // mList directly, so a null list set through the other constructor throws
        // NullPointerException here.
        int i = 0;
        for (LanrodexCobrandOptIns optIns : mList) {
            if (i > 0) {
                builder.append(", ");
            }
            builder.append(optIns.toString());
            i++;
        }
        builder.append(")");

        return builder.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        return this.mList.equals(((LanrodexCobrandOpInsList) obj).mList);
    }

    @Override
    public CobrandOptInsList convert() {
        CobrandOptInsList list = new CobrandOptInsList();
        // A null list and an empty list both give an empty CobrandOptInsList.
        if (null != this.mList && !this.mList.isEmpty()) {
            for (LanrodexCobrandOptIns obj : mList) {
                list.add(obj.convert());
            }
        }
        return list;
    }
}
