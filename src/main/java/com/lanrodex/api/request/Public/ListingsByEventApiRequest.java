/*
 * Holds an event id for a GET request of listings; the id is set through the setter during
 * construction.
 */
package com.lanrodex.api.request.Public;

import com.lanrodex.pluginlib.request.ApiAuthRequest;

public class ListingsByEventApiRequest extends ApiAuthRequest {
    // Field(s)s
    private int mEventId;

    // Constructor(s)
    public ListingsByEventApiRequest() {
        mVerb = "GET";
    }

    public ListingsByEventApiRequest(int eventId) {
        mVerb = "GET";
        this.setEventId(eventId);
    }

    public int getEventId() {
        return mEventId;
    }

    public void setEventId(int eventId) {
        this.mEventId = eventId;
    }

    @Override
    public Object[] getMethodParams(String authorizationHeader) {
        // The stored event id is not passed in the returned call arguments.
        return new Object[0];
    }
}
