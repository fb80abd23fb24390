/*
 * Maps a pickup, with its id, carrier, local start and end times and address, to the plugin
 * library's Pickup, converting the carrier and address through their own convert. convert, equals
 * and toString all call methods on the address. convert and equals also call methods on the
 * carrier, and equals reads both dates, so these must be non-null. The id alone is compared
 * null-safely.
 */
package com.lanrodex.api.entity.response;

import com.google.gson.annotations.SerializedName;
import com.lanrodex.api.entity.LanrodexEntity;
import com.lanrodex.api.entity.shared.LanrodexAddress;
import com.lanrodex.pluginlib.model.Pickup;

import java.util.Date;

public class LanrodexPickup implements LanrodexEntity {

    @SerializedName("Id")
    public Integer mId;

    @SerializedName("Carrier")
    public LanrodexCarrier mCarrier;

    @SerializedName("StartDateTimeLocal")
    public Date mStartDateTimeLocal;

    @SerializedName("EndDateTimeLocal")
    public Date mEndDateTimeLocal;

    @SerializedName("Address")
    public LanrodexAddress mAddress;

    @Override
    public Pickup convert() {
        Pickup mPickup = new Pickup();
        mPickup.mId = this.mId;
        mPickup.mCarrier = this.mCarrier.convert();
        mPickup.mStartDateTimeLocal = this.mStartDateTimeLocal;
        mPickup.mEndDateTimeLocal = this.mEndDateTimeLocal;
        mPickup.mAddress = this.mAddress.convert();
        return mPickup;
    }

    @Override
    public boolean equals(Object object) {
        // Dates compare by their millisecond values from getTime, and a null id matches only
        // another null id.
        return (object != null
                && (this.mId == null ? ((LanrodexPickup) object).mId == null : this.mId.equals(((LanrodexPickup) object).mId))
                && this.mCarrier.equals(((LanrodexPickup) object).mCarrier)
                && this.mStartDateTimeLocal.getTime() == ((LanrodexPickup) object).mStartDateTimeLocal.getTime()
                && this.mEndDateTimeLocal.getTime() == ((LanrodexPickup) object).mEndDateTimeLocal.getTime()
                && this.mAddress.equals(((LanrodexPickup) object).mAddress));
    }

    @Override
    public String toString() {
        StringBuilder mStringBuilder = new StringBuilder();
        // The carrier goes through append(Object), so a null carrier prints as "null", while the
        // address's toString is called directly.
        mStringBuilder.append("LanrodexPickup {").append(" Id: ").append(mId)
                .append(", Carrier: ").append(mCarrier)
                .append(", Start Date: ").append(mStartDateTimeLocal)
                .append(", End Date: ").append(mEndDateTimeLocal)
                .append(", ").append(mAddress.toString())
                .append("}");
        return mStringBuilder.toString();
    }
}
