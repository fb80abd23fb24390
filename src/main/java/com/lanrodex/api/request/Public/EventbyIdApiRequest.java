/*
 * Holds an event id for a GET request; only the verb and the id are assigned here.
 */
package com.lanrodex.api.request.Public;

import com.lanrodex.pluginlib.request.ApiAuthRequest;

public class EventbyIdApiRequest extends ApiAuthRequest {
    // Field(s)s
    private int mEventId;

    // Constructor(s)
    public EventbyIdApiRequest() {
        mVerb = "GET";
    }

    public EventbyIdApiRequest(int eventId) {
        mVerb = "GET";
        this.mEventId = eventId;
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
