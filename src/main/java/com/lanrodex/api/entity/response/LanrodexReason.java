/*
 * Maps a reason with an id and text to the plugin library's Reason, copying both fields.
 */
package com.lanrodex.api.entity.response;

import com.google.gson.annotations.SerializedName;
import com.lanrodex.api.entity.LanrodexEntity;
import com.lanrodex.pluginlib.model.Reason;

/**
 * A Reason wrapper
 */
public class LanrodexReason implements LanrodexEntity {
    @SerializedName("Id")
    public int mId;

    /**
     * The JSON key "Text" fills mName, and the constructor's reason argument is stored here as
     * well.
     */
    @SerializedName("Text")
    public String mName;

    public LanrodexReason() {

    }

    public LanrodexReason(int id, String reason) {
        mId = id;
        mName = reason;
    }

    @Override
    public Reason convert() {
        Reason out = new Reason();
        out.mId = mId;
        out.mName = mName;

        return out;
    }

    @Override
    public boolean equals(Object o) {
        // Two reasons are equal when their ids match and their names are equal by String.equals.
        return o != null && this.mId == ((LanrodexReason)o).mId &&
                this.mName.equals(((LanrodexReason)o).mName);
    }

    @Override
    public String toString() {
        return "{ Id: " + mId + " Name: " + mName + "}";
    }
}
