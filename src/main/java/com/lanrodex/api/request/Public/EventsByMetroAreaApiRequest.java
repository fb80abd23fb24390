/*
 * Holds a metro area id for a GET request of events; only the verb and the id are set here.
 */
package com.lanrodex.api.request.Public;

import com.lanrodex.pluginlib.request.ApiAuthRequest;

public class EventsByMetroAreaApiRequest extends ApiAuthRequest {
    // Field(s)s
    private int mMetroAreaId;

    // Constructor(s)
    public EventsByMetroAreaApiRequest() {
        mVerb = "GET";
    }

    public EventsByMetroAreaApiRequest(int metroAreaId) {
        mVerb = "GET";
        this.mMetroAreaId = metroAreaId;
    }

    public int getMetroAreaId() {
        return mMetroAreaId;
    }

    public void setMetroAreaId(int metroAreaId) {
        this.mMetroAreaId = metroAreaId;
    }

    @Override
    public Object[] getMethodParams(String authorizationHeader) {
        // The stored metro area id is not passed in the returned call arguments.
        return new Object[0];
    }
}
