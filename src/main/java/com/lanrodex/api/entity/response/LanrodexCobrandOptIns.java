/*
 * Gson model of one opt-in choice with an id, a caption and whether it is ticked, which convert
 * copies into a new pluginlib CobrandOptIns. equals and toString both cover all three fields.
 */
package com.lanrodex.api.entity.response;

import com.google.gson.annotations.SerializedName;
import com.lanrodex.api.entity.LanrodexEntity;
import com.lanrodex.api.util.Utils;
import com.lanrodex.pluginlib.model.CobrandOptIns;

/**
 * Model used for managing the OptIns Information.
 *
 */
public class LanrodexCobrandOptIns implements LanrodexEntity {
    @SerializedName("Id")
    public int mId;

    @SerializedName("Caption")
    public String mCaption;

    /**
     * Unlike the capitalised keys above, this JSON key starts in lower case; Gson matches names
     * exactly, so a key spelled "IsTicked" would leave this false.
     */
    @SerializedName("isTicked")
    public boolean mIsTicked;

    /**
     * Empty Constructor.
     */
    public LanrodexCobrandOptIns() {

    }

    /**
     * Constructor.
     *
     * @param id         as int.
     * @param caption    as String.
     * @param isTicked   as boolean.
     */
    public LanrodexCobrandOptIns(int id, String caption, boolean isTicked) {
        this.mId = id;
        this.mCaption = caption;
        this.mIsTicked = isTicked;
    }

    /**
     * Convert LanrodexCobrandOptIns to pluginlib CobrandOptIns object.
     *
     * @return CobrandOptIns.
     */
    @Override
    public CobrandOptIns convert() {

        // A new CobrandOptIns is built on every call, so later changes to the result do not reach
        // this model.
        CobrandOptIns convertedObj = new CobrandOptIns();

        convertedObj.mId = this.mId;
        convertedObj.mCaption = this.mCaption;
        convertedObj.mIsTicked = this.mIsTicked;

        return convertedObj;
    }


    @Override
    public boolean equals(Object obj) {
        // A null argument is unequal; otherwise the argument is cast to this class and compared
        // field by field.
        if (obj == null) {
            return false;
        }

        // The cheap int and boolean checks bracket the caption check, and any single mismatch
        // returns false at once.
        if (this.mId != ((LanrodexCobrandOptIns) obj).mId) {
            return false;
        }
        if (!Utils.compareObjects(this.mCaption, ((LanrodexCobrandOptIns) obj).mCaption)) {
            return false;
        }
        if (this.mIsTicked != ((LanrodexCobrandOptIns) obj).mIsTicked) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // An opt-in with id 2, caption "News" and ticked set prints as "OptIns{ Id: 2, Caption:
        // News, isTicked: true}".
        return "OptIns{ Id: " + mId + ", Caption: " + mCaption + ", isTicked: " + mIsTicked + "}";
    }
}
