/*
 * Holds a page of venues parsed from the JSON "Results" array and turns them into the plugin
 * library's VenueList by converting each venue in order. Equality and the text form both come from
 * the wrapped list.
 */
package com.lanrodex.api.entity.response;

import com.google.gson.annotations.SerializedName;
import com.lanrodex.api.entity.LanrodexEntity;
import com.lanrodex.pluginlib.model.VenueList;

import java.util.ArrayList;
import java.util.List;

public class LanrodexVenueList extends PagedResponse implements LanrodexEntity {

    @SerializedName("Results")
    public List<LanrodexVenue> mList;

    public LanrodexVenueList() {
        mList = new ArrayList<LanrodexVenue>();
    }

    public LanrodexVenueList(List<LanrodexVenue> list) {
        mList = list;
    }

    @Override
    public boolean equals(Object o) {
        if ( !(o instanceof LanrodexVenueList) ) {
            return false;
        }

        return mList.equals(((LanrodexVenueList) o).mList);
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("Venues(");
        int i = 0;
        // Builds "Venues(A, B)" for two venues and "Venues()" for an empty list; i only decides
        // whether a separator goes before an entry.
        for (LanrodexVenue lanrodexVenue : mList) {
            if ( i > 0 ) {
                b.append(", ");
            }
            b.append(lanrodexVenue.toString());
            i++;
        }
        b.append(")");

        return b.toString();
    }

    @Override
    public VenueList convert() {
        VenueList list = new VenueList();
        for (LanrodexVenue venue : mList) {
            list.add(venue.convert());
        }

        return list;
    }
}
