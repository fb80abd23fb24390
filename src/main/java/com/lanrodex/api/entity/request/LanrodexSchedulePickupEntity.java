/*
 * Holds the carrier id, address id and a local start and end time that Gson writes under the JSON
 * keys shown. The constructor sets all four fields, and the setters can replace them afterwards.
 */
package com.lanrodex.api.entity.request;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * Represents the request payload for scheduling a pickup.
 */
public class LanrodexSchedulePickupEntity {

    @SerializedName("CarrierId")
    private int mCarrierId;

    @SerializedName("AddressId")
    private int mAddressId;

    @SerializedName("StartDateTimeLocal")
    private Date mStartDateTimeLocal;

    @SerializedName("EndDateTimeLocal")
    private Date mEndDateTimeLocal;

    /**
     * No check is made that start precedes end or that either Date is non-null. Both Date objects
     * are stored by reference, so a caller that later mutates one also changes this payload.
     */
    public LanrodexSchedulePickupEntity(int carrierId, int addressId, Date startDateTime, Date endDateTime) {

        mCarrierId = carrierId;
        mAddressId = addressId;
        mStartDateTimeLocal = startDateTime;
        mEndDateTimeLocal = endDateTime;
    }

    // region Getters/Setters
    public int getCarrierId() {
        return mCarrierId;
    }

    public void setCarrierId(int carrierId) {
        mCarrierId = carrierId;
    }

    public int getAddressId() {
        return mAddressId;
    }

    public void setAddressId(int addressId) {
        mAddressId = addressId;
    }

    public Date getStartDateTimeLocal() {
        return mStartDateTimeLocal;
    }

    public void setStartDateTimeLocal(Date startDateTime) {
        mStartDateTimeLocal = startDateTime;
    }

    public Date getEndDateTimeLocal() {
        return mEndDateTimeLocal;
    }

    public void setEndDateTimeLocal(Date endDateTime) {
        mEndDateTimeLocal = endDateTime;
    }

    // endregion
}
