/*
 * Request object carrying a metro area id for an authenticated GET call, with the id settable
 * after construction.
 */
package com.lanrodex.api.request.Public;

import com.lanrodex.pluginlib.request.ApiAuthRequest;

public class VenueByMetroAreaIdApiRequest extends ApiAuthRequest
{
    /**
     * Stays 0 when the no-argument constructor is used and setMetroAreaId is never called.
     */
    private int mMetroAreaId;

    public VenueByMetroAreaIdApiRequest()
    {
        mVerb = "GET";
    }

    public VenueByMetroAreaIdApiRequest(int metroAreaId)
    {
        mVerb = "GET";

        mMetroAreaId = metroAreaId;
    }

    public int getMetroAreaId()
    {
        return mMetroAreaId;
    }

    public void setMetroAreaId(int metroAreaId)
    {
        mMetroAreaId = metroAreaId;
    }

    @Override
    public Object[] getMethodParams(String authToken)
    {
        return new Object[] {};
    }
}
