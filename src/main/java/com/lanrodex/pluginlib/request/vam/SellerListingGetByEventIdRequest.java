/*
 * Carries one event id for looking up seller listings. The no-argument constructor leaves it at 0
 * until setEventId runs.
 */
package com.lanrodex.pluginlib.request.vam;

public class SellerListingGetByEventIdRequest extends VAMRequest {
    private int mEventId;

    public SellerListingGetByEventIdRequest() { }

    public SellerListingGetByEventIdRequest(int eventId) {
        this.mEventId = eventId;
    }

    public int getEventId() {
        return mEventId;
    }

    public void setEventId(int eventId) {
        this.mEventId = eventId;
    }
}
