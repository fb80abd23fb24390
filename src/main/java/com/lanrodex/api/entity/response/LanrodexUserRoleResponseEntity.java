/*
 * Wraps one page of user roles read by Gson, with paging fields inherited from PagedResponse.
 * convert() reduces each role to its name string, in the API's order.
 */
package com.lanrodex.api.entity.response;

import com.google.gson.annotations.SerializedName;
import com.lanrodex.api.entity.LanrodexEntity;
import com.lanrodex.pluginlib.model.UserRoleList;

import java.util.List;

/**
 * Paged user roles read from the "Results" array. convert() keeps only the role names, in order.
 */
public class LanrodexUserRoleResponseEntity extends PagedResponse implements LanrodexEntity<UserRoleList> {

    @SerializedName("Results")
    public List<LanrodexUserRole> mList;

    public LanrodexUserRoleResponseEntity() {

    }

    public LanrodexUserRoleResponseEntity(List<LanrodexUserRole> list) {
        mList = list;
    }

    @Override
    public UserRoleList convert() {
        UserRoleList list = new UserRoleList();
        // A null or empty "Results" array gives an empty UserRoleList rather than null.
        if (mList != null && !mList.isEmpty()) {
            for (LanrodexUserRole role : mList) {
                list.add(role.mRoleName);
            }
        }

        return list;
    }

    @Override
    public String toString() {
        return "UserRoles" + mList;
    }
}
