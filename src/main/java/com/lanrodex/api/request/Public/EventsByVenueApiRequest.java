/*
 * Holds a venue id for a GET request of events; only the verb and the id are assigned here.
 */
package com.lanrodex.api.request.Public;

import com.lanrodex.pluginlib.request.ApiAuthRequest;

public class EventsByVenueApiRequest extends ApiAuthRequest {
    // Field(s)s
    private int mVenueId;

    // Constructor(s)
    public EventsByVenueApiRequest() {
        mVerb = "GET";
    }

    public EventsByVenueApiRequest(int venueId) {
        mVerb = "GET";
        this.mVenueId = venueId;
    }

    public int getVenueId() {
        return mVenueId;
    }

    public void setVenueId(int venueId) {
        this.mVenueId = venueId;
    }

    @Override
    public Object[] getMethodParams(String authorizationHeader) {
        // The stored venue id is not among the returned call arguments.
        return new Object[0];
    }
}
