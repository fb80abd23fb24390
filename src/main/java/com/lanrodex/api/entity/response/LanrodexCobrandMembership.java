/*
 * Gson model of one cobrand membership, a member id and a member name, which convert copies field
 * for field into a new pluginlib CobrandMembership. equals compares those same two fields, and
 * list classes rely on it when comparing membership lists.
 */
package com.lanrodex.api.entity.response;

import com.google.gson.annotations.SerializedName;
import com.lanrodex.api.entity.LanrodexEntity;
import com.lanrodex.api.util.Utils;
import com.lanrodex.pluginlib.model.CobrandMembership;

/**
 * Model used for managing the Memberships Information.
 *
 */
public class LanrodexCobrandMembership implements LanrodexEntity {

    @SerializedName("MemberId")
    public int mMemberId;

    @SerializedName("MemberName")
    public String mMemberName;

    /**
     * Empty Constructor.
     */
    public LanrodexCobrandMembership() {

    }

    /**
     * Constructor.
     *
     * @param memberId         as int.
     * @param memberName       as String.
     */
    public LanrodexCobrandMembership(int memberId, String memberName) {
        this.mMemberId = memberId;
        this.mMemberName = memberName;
    }

    /**
     * Convert LanrodexCobrandMembership to pluginlib CobrandMembership object.
     *
     * @return CobrandMembership.
     */
    @Override
    public CobrandMembership convert() {

        // A new CobrandMembership is built on every call, so later changes to the result do not
        // reach this model.
        CobrandMembership membership = new CobrandMembership();

        membership.mMemberId = this.mMemberId;
        membership.mMemberName = this.mMemberName;
        return membership;
    }


    @Override
    public boolean equals(Object obj) {
        // A null argument is unequal; otherwise the argument is cast to this class directly and
        // compared field by field.
        if (obj == null) {
            return false;
        }
        // The int ids are boxed so both fields are compared the same way through
        // Utils.compareObjects.
        if (!Utils.compareObjects(Integer.valueOf(this.mMemberId),
                Integer.valueOf(((LanrodexCobrandMembership) obj).mMemberId))) {
            return false;
        }
        if (!Utils.compareObjects(this.mMemberName, ((LanrodexCobrandMembership) obj)
                .mMemberName)) {
            return false;
        }

        return true;
    }


}
