/*
 * Holds the Results array of a paged membership response and converts it element by element into a
 * pluginlib CobrandMembershipList. equals delegates to List.equals, so two lists match when they
 * have the same size and each pair of memberships matches by id and name in order.
 */
package com.lanrodex.api.entity.response;

import com.google.gson.annotations.SerializedName;
import com.lanrodex.api.entity.LanrodexEntity;
import com.lanrodex.pluginlib.model.CobrandMembershipList;

import java.util.ArrayList;
import java.util.List;

/**
 * Model used for managing lists of Memberships Informations.
 *
 */
public class LanrodexCobrandMembershipList extends PagedResponse implements LanrodexEntity {
    @SerializedName("Results")
    public List<LanrodexCobrandMembership> mList;

    /**
     * Empty Constructor.
     */
    public LanrodexCobrandMembershipList() {
        // Gson uses this constructor, so a response without a Results key keeps this empty list
        // rather than null.
        mList = new ArrayList<LanrodexCobrandMembership>();
    }

    /**
     * Constructor.
     */
    public LanrodexCobrandMembershipList(List<LanrodexCobrandMembership> list) {
        // The given list is kept as is and may be null.
        mList = list;
    }

    @Override
    public boolean equals(Object obj) {

        if (obj == null) {
            return false;
        }

        return this.mList.equals(((LanrodexCobrandMembershipList) obj).mList);
    }

    @Override
    public CobrandMembershipList convert() {
        CobrandMembershipList list = new CobrandMembershipList();
        // A null list and an empty list both give an empty result.
        if (null != this.mList && !this.mList.isEmpty()) {
            for (LanrodexCobrandMembership cobrandMembership : mList) {
                list.add(cobrandMembership.convert());
            }
        }
        return list;
    }
}
