/*
 * Holds one page of LanrodexActionResponseEntity results read from Results, with the paging fields
 * from PagedResponse. convert maps each result, in order, into an ActionResponseList.
 */
package com.lanrodex.api.entity.response;

import com.google.gson.annotations.SerializedName;
import com.lanrodex.api.entity.LanrodexEntity;
import com.lanrodex.pluginlib.model.ActionResponseList;

import java.util.List;

/**
 * List Container of LanrodexActionResponseEntity.
 */
public class LanrodexActionResponseEntityList extends PagedResponse implements LanrodexEntity<ActionResponseList> {

    @SerializedName("Results")
    public List<LanrodexActionResponseEntity> mList;

    public LanrodexActionResponseEntityList() {}

    public LanrodexActionResponseEntityList(List<LanrodexActionResponseEntity> list) {
        mList = list;
    }

    @Override
    public boolean equals(Object obj) {
        if(obj == null) {
            return false;
        }

        // obj must be of this class. Equality then rests on each element's equals, which compares
        // JSON text.
        return mList.equals(((LanrodexActionResponseEntityList) obj).mList);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();

        builder.append("Action Response Entity List(");

        // There is no null guard, so a null mList throws NullPointerException here. The address
        // list checks for null first.
        int i = 0;
        for (ActionResponseEntity actionResponseEntity : mList) {
            if (i > 0) {
                builder.append(", ");
            }
            builder.append(actionResponseEntity.toString());
            i++;
        }

        builder.append(")");

        return builder.toString();
    }

    @Override
    public ActionResponseList convert() {
        ActionResponseList result = new ActionResponseList();

        for(ActionResponseEntity e : mList) {
            // The loop variable is the interface type, so each element is cast to reach convert.
            // Since the list is typed to this class, the cast always succeeds.
            result.add(((LanrodexActionResponseEntity)e).convert());
        }

        return result;
    }
}
