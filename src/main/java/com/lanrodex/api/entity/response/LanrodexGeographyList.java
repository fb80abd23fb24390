/*
 * Holds a page of geographies under the "Results" key and converts them, in order, into the plugin
 * library's GeographyList by calling each element's convert. Paging data comes from PagedResponse.
 */
package com.lanrodex.api.entity.response;

import com.google.gson.annotations.SerializedName;
import com.lanrodex.api.entity.LanrodexEntity;
import com.lanrodex.pluginlib.model.GeographyList;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of Geography wrapper
 */
public class LanrodexGeographyList extends PagedResponse implements LanrodexEntity {
    @SerializedName("Results")
    public List<LanrodexGeography> mGeographyList;

    /**
     * Starting with an empty list lets toString and convert run on a fresh instance without a null
     * list.
     */
    public LanrodexGeographyList() {
        mGeographyList = new ArrayList<LanrodexGeography>();
    }

    public LanrodexGeographyList(List<LanrodexGeography> geographies) {
        mGeographyList = geographies;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null)
            return false;

        // A GeographyList compares by its inner list. Any other object is compared against the
        // inner list itself, so a plain List holding equal geographies also counts as equal.
        if (o instanceof LanrodexGeographyList)
            return mGeographyList.equals(((LanrodexGeographyList) o).mGeographyList);

        return mGeographyList.equals(o);
    }

    @Override
    public String toString() {
        StringBuilder toString = new StringBuilder();

        toString.append("Geography List(");
        int i = 0;
        for (LanrodexGeography geography:
                mGeographyList) {
            if (i > 0) {
                toString.append(", ");
            }
            toString.append(geography.toString());
            i++;
        }
        toString.append(")");

        return toString.toString();
    }

    @Override
    public GeographyList convert() {
        GeographyList list = new GeographyList();
        for (LanrodexGeography geography : mGeographyList) {
            list.add(geography.convert());
        }

        return list;
    }
}
