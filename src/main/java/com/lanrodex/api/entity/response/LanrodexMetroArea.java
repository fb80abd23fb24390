/*
 * Maps a metro area record, with its id, its name and links to its geography and venues, to the
 * plugin library's MetroArea. convert copies only the id and name, while equals also requires both
 * links to match through Utils.compareObjects.
 */
package com.lanrodex.api.entity.response;

import com.google.gson.annotations.SerializedName;
import com.lanrodex.api.entity.LanrodexEntity;
import com.lanrodex.api.util.Utils;
import com.lanrodex.pluginlib.model.MetroArea;

/**
 * A MetroArea wrapper
 */
public class LanrodexMetroArea implements LanrodexEntity {
    @SerializedName("Id")
    public int mId;
    @SerializedName("Name")
    public String mName;
    @SerializedName("Geography")
    public Link mGeography;
    @SerializedName("Venues")
    public Link mVenues;

    public LanrodexMetroArea() {

    }

    /**
     * Both links are stored as given. convert never reads them, so null links convert without
     * error.
     */
    public LanrodexMetroArea(int id, String name, Link geography, Link venues) {
        mId = id;
        mName = name;
        mGeography = geography;
        mVenues = venues;
    }

    @Override
    public MetroArea convert() {
        MetroArea out = new MetroArea();
        out.mId = mId;
        out.mName = mName;

        return out;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null)
            return false;

        if (this.mId != ((LanrodexMetroArea)o).mId)
            return false;

        if (!Utils.compareObjects(this.mName, ((LanrodexMetroArea) o).mName))
            return false;

        // Links take part in equality, so two areas with the same id and name but different venue
        // links are not equal.
        if (!Utils.compareObjects(this.mGeography, ((LanrodexMetroArea) o).mGeography))
            return false;

        return Utils.compareObjects(this.mVenues, ((LanrodexMetroArea)o).mVenues);
    }

    @Override
    public String toString() {
        return "(MetroArea: {" +
                "Id: " + mId +
                " Name: " +
                "})";
    }
}
