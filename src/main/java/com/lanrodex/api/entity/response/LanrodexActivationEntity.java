/*
 * Holds one activation as Gson reads it. convert copies all ten fields one-for-one into the plugin
 * library's ActivationEntity, and toString shows a short summary.
 */
package com.lanrodex.api.entity.response;

import com.google.gson.annotations.SerializedName;
import com.lanrodex.api.entity.LanrodexEntity;
import com.lanrodex.pluginlib.model.ActivationEntity;

/**
 * Represents a activation.
 */
public class LanrodexActivationEntity implements LanrodexEntity<ActivationEntity> {

    // region API Accessors

    @SerializedName("ActivationID")
    public int mActivationId;

    @SerializedName("ActivationTypeID")
    public int mActivationTypeID;

    @SerializedName("mActivationPrice")
    public float mActivationPrice;

    /**
     * Gives the currency of mActivationPrice, which is kept as a float.
     */
    @SerializedName("ActivationPriceCurrencyCode")
    public String mActivationPriceCurrencyCode;

    @SerializedName("IsCobrandMembershipRequired")
    public boolean mIsCobrandMembershipRequired;

    @SerializedName("LCID")
    public int mLCID;

    @SerializedName("ActivationName")
    public String mActivationName;

    @SerializedName("ActivationDescription")
    public String mActivationDescription;

    @SerializedName("ContentID")
    public int mContentID;

    @SerializedName("IsAddressRequired")
    public boolean mIsAddressRequired;

    // endregion

    public LanrodexActivationEntity() {
    }

    /**
     * Arguments follow the field order. None of them is validated.
     */
    public LanrodexActivationEntity(int activationId, int activationTypeID, float activationPrice, String activationPriceCurrencyCode, boolean isCobrandMembershipRequired, int lcid, String activationName, String activationDescription, int contentId, boolean isAddressRequired) {
        mActivationId = activationId;
        mActivationTypeID = activationTypeID;
        mActivationPrice = activationPrice;
        mActivationPriceCurrencyCode = activationPriceCurrencyCode;
        mIsCobrandMembershipRequired = isCobrandMembershipRequired;
        mLCID = lcid;
        mActivationName = activationName;
        mActivationDescription = activationDescription;
        mContentID = contentId;
        mIsAddressRequired = isAddressRequired;
    }

    @Override
    public ActivationEntity convert() {
        // convert does no checks or transformations. Each field lands in the field of the same
        // name, so adding a field here means adding a line here too.
        ActivationEntity entity = new ActivationEntity();

        entity.mActivationId = this.mActivationId;
        entity.mActivationTypeID = this.mActivationTypeID;
        entity.mActivationPrice = this.mActivationPrice;
        entity.mActivationPriceCurrencyCode = this.mActivationPriceCurrencyCode;
        entity.mIsCobrandMembershipRequired = this.mIsCobrandMembershipRequired;
        entity.mLCID = this.mLCID;
        entity.mActivationName = this.mActivationName;
        entity.mActivationDescription = this.mActivationDescription;
        entity.mContentID = this.mContentID;
        entity.mIsAddressRequired = this.mIsAddressRequired;

        return entity;
    }

    @Override
    public String toString() {
        // Only the id, name and price are printed. For example, id 5, name Gold and price 9.5
        // print as "Activation Entity: { Id: 5, Name: Gold, Price: 9.5 }".
        return "Activation Entity: { Id: " + mActivationId + ", Name: " + mActivationName + ", Price: " + mActivationPrice + " }";
    }
}
