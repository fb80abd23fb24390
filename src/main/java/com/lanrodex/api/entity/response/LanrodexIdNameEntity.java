package com.lanrodex.api.entity.response;

import com.google.gson.annotations.SerializedName;
import com.lanrodex.api.entity.LanrodexEntity;
import com.lanrodex.pluginlib.model.KeyValuePair;
import com.lanrodex.pluginlib.utils.Utils;

/**
 * A Id and Name entity wrapper
 */
public class LanrodexIdNameEntity implements LanrodexEntity {
    @SerializedName("Id")
    public int mId;

    @SerializedName("Name")
    public String mName;

    public LanrodexIdNameEntity() {

    }

    public LanrodexIdNameEntity(int id, String name) {
        mId = id;
        mName = name;
    }

    /**
     * Id becomes the key and Name the value of the pair.
     */
    @Override
    public Object convert() {
        KeyValuePair out = new KeyValuePair();
        out.mKey = mId;
        out.mValue = mName;

        return out;
    }

    /**
     * compareObjects here comes from the plugin library Utils, not com.lanrodex.api.util.Utils as
     * in the sibling classes.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null)
            return false;

        if (mId != ((LanrodexIdNameEntity)o).mId)
            return false;

        return Utils.compareObjects(mName, ((LanrodexIdNameEntity)o).mName);
    }

    /**
     * The text label reads LanrodexListingNote, so log output shows that name for this type.
     */
    @Override
    public String toString() {
        return "LanrodexListingNote: { Id: " + mId + ", Name:" + mName + " }";
    }
}
