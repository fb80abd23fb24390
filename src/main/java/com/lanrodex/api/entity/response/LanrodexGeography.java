/*
 * Maps a geography record with an id, a name and a Country link to the plugin library's Geography.
 * convert carries only the id and name, while equals also compares the country link, so two
 * records that convert alike can still be unequal.
 */
package com.lanrodex.api.entity.response;

import com.google.gson.annotations.SerializedName;
import com.lanrodex.api.entity.LanrodexEntity;
import com.lanrodex.api.util.Utils;
import com.lanrodex.pluginlib.model.Geography;

/**
 * A Geography wrapper
 */
public class LanrodexGeography implements LanrodexEntity {
    @SerializedName("Id")
    public int mId;
    @SerializedName("Name")
    public String mName;
    @SerializedName("Country")
    public Link mCountry;

    public LanrodexGeography() {

    }

    public LanrodexGeography(int id, String name, Link country) {
        mId = id;
        mName = name;
        mCountry = country;
    }

    @Override
    public Geography convert() {
        Geography out = new Geography();
        out.mId = mId;
        out.mName = mName;

        return out;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null)
            return false;

        if (this.mId != ((LanrodexGeography)o).mId)
            return false;

        if (!Utils.compareObjects(this.mName, ((LanrodexGeography) o).mName))
            return false;

        return Utils.compareObjects(this.mCountry, ((LanrodexGeography)o).mCountry);
    }

    @Override
    public String toString() {
        // Country is left out of the text, so two records that differ only in country print the
        // same.
        return "(Geography: {" +
                "Id: " + mId +
                " Name: " + mName +
                "})";
    }
}
