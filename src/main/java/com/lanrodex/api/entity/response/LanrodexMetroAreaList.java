/*
 * Holds a page of metro areas under the "Results" key and converts them, in order, into the plugin
 * library's MetroAreaList through each element's convert.
 */
package com.lanrodex.api.entity.response;

import com.google.gson.annotations.SerializedName;
import com.lanrodex.api.entity.LanrodexEntity;
import com.lanrodex.pluginlib.model.MetroAreaList;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of MetroArea wrapper
 */
public class LanrodexMetroAreaList extends PagedResponse implements LanrodexEntity {
    @SerializedName("Results")
    public List<LanrodexMetroArea> mList;

    /**
     * Starting with an empty list lets convert and toString run on a fresh instance. convert loops
     * over mList directly, so it relies on the list being non-null.
     */
    public LanrodexMetroAreaList() {
        mList = new ArrayList<LanrodexMetroArea>();
    }

    public LanrodexMetroAreaList(List<LanrodexMetroArea> list) {
        mList = list;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null)
            return false;

        // Another MetroAreaList compares by its inner list. Anything else is compared to the inner
        // list, so a List of equal metro areas equals this object.
        if (o instanceof LanrodexMetroAreaList)
            return mList.equals(((LanrodexMetroAreaList) o).mList);

        return mList.equals(o);
    }

    @Override
    public String toString() {
        StringBuilder toString = new StringBuilder();

        toString.append("Metro Area List(");
        int i = 0;
        for (LanrodexMetroArea metroArea:
                mList) {
            if (i > 0) {
                toString.append(", ");
            }
            toString.append(metroArea.toString());
            i++;
        }
        toString.append(")");

        return toString.toString();
    }

    @Override
    public MetroAreaList convert() {
        MetroAreaList list = new MetroAreaList();
        for (LanrodexMetroArea metroArea : mList) {
            list.add(metroArea.convert());
        }

        return list;
    }
}
