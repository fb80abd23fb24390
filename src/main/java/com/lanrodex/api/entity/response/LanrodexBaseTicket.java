/*
 * Holds the event id and seat location shared by ticket types, read from the JSON keys shown.
 */
package com.lanrodex.api.entity.response;

import com.google.gson.annotations.SerializedName;

public abstract class LanrodexBaseTicket {

    @SerializedName("EventId")
    public int mEventId;

    @SerializedName("Section")
    public String mSection;

    @SerializedName("Row")
    public String mRow;

    @SerializedName("SeatFrom")
    public String mSeatFrom;

    @SerializedName("SeatTo")
    public String mSeatTo;

    /**
     * Each subclass supplies the storage for the listing id and any JSON mapping for it.
     */
    public abstract int getListingId();
    public abstract void setListingId(int id);

}
