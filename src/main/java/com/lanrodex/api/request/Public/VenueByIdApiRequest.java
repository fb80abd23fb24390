/*
 * Request object carrying one venue id for an authenticated GET call. Both constructors set the
 * verb themselves, because the id constructor does not chain to the no-argument one.
 */
package com.lanrodex.api.request.Public;

import com.lanrodex.pluginlib.request.ApiAuthRequest;

public class VenueByIdApiRequest extends ApiAuthRequest
{
    private int mVenueId;

    public VenueByIdApiRequest()
    {
        mVerb = "GET";
    }

    public VenueByIdApiRequest(int venueId)
    {
        mVerb = "GET";

        mVenueId = venueId;
    }

    public int getVenueId()
    {
        return mVenueId;
    }

    public void setVenueId(int venueId)
    {
        mVenueId = venueId;
    }

    @Override
    public Object[] getMethodParams(String authToken)
    {
        return new Object[] {};
    }
}
