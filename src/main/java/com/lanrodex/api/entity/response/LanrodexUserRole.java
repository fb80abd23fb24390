/*
 * Holds one role name read by Gson and compares roles by that name alone.
 */
package com.lanrodex.api.entity.response;

import com.google.gson.annotations.SerializedName;
import com.lanrodex.api.util.Utils;

/**
 * One role of the signed-in user, e.g. "PowerSeller".
 */
public class LanrodexUserRole {

    @SerializedName("Name")
    public String mRoleName;

    public LanrodexUserRole() {

    }

    public LanrodexUserRole(String roleName) {
        mRoleName = roleName;
    }

    @Override
    public boolean equals(Object o) {
        // Two roles whose names are both null are equal.
        return o != null && Utils.compareObjects(mRoleName, ((LanrodexUserRole) o).mRoleName);
    }

    @Override
    public String toString() {
        return "Role: " + mRoleName;
    }
}
