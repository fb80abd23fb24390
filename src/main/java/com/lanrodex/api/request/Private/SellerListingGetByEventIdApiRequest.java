package com.lanrodex.api.request.Private;

import com.lanrodex.pluginlib.request.ApiAuthRequest;

/**
 * GET request holding an event id. Without the argument constructor the id stays 0 until
 * setEventId.
 */
public class SellerListingGetByEventIdApiRequest extends ApiAuthRequest {

    private int mEventId;

    public SellerListingGetByEventIdApiRequest() {
        mVerb = "GET";
    }

    public SellerListingGetByEventIdApiRequest(int eventId) {
        mVerb = "GET";
        mEventId = eventId;
    }

    public int getEventId() {
        return mEventId;
    }

    public void setEventId(int eventId) {
        mEventId = eventId;
    }

    @Override
    public Object[] getMethodParams(String authorization) {
        return new Object[0];
    }

}
