/*
 * Holds one page of LanrodexActionAddressResponseEntity results read from Results, with the paging
 * fields inherited from PagedResponse. convert turns each result, in order, into a plugin library
 * ActionResponseEntity that carries its address value.
 */
package com.lanrodex.api.entity.response;

import com.google.gson.annotations.SerializedName;
import com.lanrodex.api.entity.LanrodexEntity;
import com.lanrodex.pluginlib.model.ActionResponseList;

import java.util.List;

/**
 * List Container of LanrodexActionAddressResponseEntity.
 */
public class LanrodexActionAddressResponseEntityList extends PagedResponse implements LanrodexEntity<ActionResponseList> {

    @SerializedName("Results")
    public List<LanrodexActionAddressResponseEntity> mList;

    public LanrodexActionAddressResponseEntityList() {}

    public LanrodexActionAddressResponseEntityList(List<LanrodexActionAddressResponseEntity> list) {
        mList = list;
    }

    @Override
    public ActionResponseList convert() {
        ActionResponseList result = new ActionResponseList();

        // The loop variable is typed as the interface, so each element is cast back to reach this
        // subclass's convert. mList must be non-null here, while toString tolerates null.
        for(ActionResponseEntity e : mList) {
            result.add(((LanrodexActionAddressResponseEntity)e).convert());
        }

        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if(obj == null) {
            return false;
        }

        // obj must be of this class, or the cast throws. The lists are compared element by element
        // through LanrodexActionResponseEntity.equals, which compares JSON text.
        return mList.equals(((LanrodexActionAddressResponseEntityList) obj).mList);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();

        builder.append("Action Response Entity List(");

        // A null list prints as "Action Response Entity List()".
        if (mList != null) {
            int i = 0;
            for (ActionResponseEntity actionResponseEntity : mList) {
                // A separator goes before every element except the first, so two entries print as
                // "(a, b)".
                if (i > 0) {
                    builder.append(", ");
                }
                builder.append(actionResponseEntity.toString());
                i++;
            }
        }

        builder.append(")");

        return builder.toString();
    }
}
