/*
 * Holds one shipping record that Gson reads from the API JSON, with each field matched by its
 * SerializedName key. convert() turns it into the plugin ShippingDetails. equals also compares the
 * sale link, so two records that differ only there are unequal even though they convert to the
 * same ShippingDetails.
 */
package com.lanrodex.api.entity.response;

import com.google.gson.annotations.SerializedName;
import com.lanrodex.api.entity.LanrodexEntity;
import com.lanrodex.api.util.Utils;
import com.lanrodex.pluginlib.model.ShippingDetails;

/**
 * Shipping details of a sale from the API. The "Sale" link is not carried into ShippingDetails.
 */
public class LanrodexShippingDetails implements LanrodexEntity<ShippingDetails> {

    @SerializedName("Id")
    public int mId;

    @SerializedName("Label")
    public String mLabel;

    @SerializedName("LabelFormat")
    public String mLabelFormat;

    @SerializedName("DeliveryMethod")
    public String mDeliveryMethod;

    @SerializedName("Sale")
    public LanrodexLink mSale;

    /**
     * Used by Gson, which then fills the public fields by reflection; until then every field is 0
     * or null.
     */
    public LanrodexShippingDetails() {

    }

    public LanrodexShippingDetails(int id, String label, String labelFormat, String deliveryMethod,
                                   LanrodexLink sale) {
        mId = id;
        mLabel = label;
        mLabelFormat = labelFormat;
        mDeliveryMethod = deliveryMethod;
        mSale = sale;
    }

    @Override
    public ShippingDetails convert() {
        return new ShippingDetails(mId, mLabel, mLabelFormat, mDeliveryMethod);
    }

    @Override
    public boolean equals(Object o) {
        // Fields are checked in the order id, label, label format, delivery method, sale, and the
        // first mismatch returns false; Strings and the link go through Utils.compareObjects, so
        // two nulls match.
        if (o == null) {
            return false;
        } else if (mId != ((LanrodexShippingDetails) o).mId) {
            return false;
        } else if (!Utils.compareObjects(mLabel, ((LanrodexShippingDetails) o).mLabel)) {
            return false;
        } else if (!Utils.compareObjects(mLabelFormat, ((LanrodexShippingDetails) o).mLabelFormat)) {
            return false;
        } else if (!Utils.compareObjects(mDeliveryMethod, ((LanrodexShippingDetails) o).mDeliveryMethod)) {
            return false;
        }

        return Utils.compareObjects(mSale, ((LanrodexShippingDetails) o).mSale);
    }

    @Override
    public String toString() {
        // The sale link is not printed, so two records that print alike can still be unequal.
        return "ShippingDetails (Id: " + mId + " Label: " + mLabel + " LabelFormat: " + mLabelFormat
                + " DeliveryMethod: " + mDeliveryMethod + ")";
    }
}
