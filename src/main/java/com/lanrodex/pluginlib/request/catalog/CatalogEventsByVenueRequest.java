package com.lanrodex.pluginlib.request.catalog;

import com.lanrodex.pluginlib.entity.PublicAuthority;

/**
 * Catalog request for one venue. Its source starts as REFRESH, inherited from CatalogRequest.
 */
public class CatalogEventsByVenueRequest extends CatalogRequest
{
    // region Fields

    private int venueId;

    // endregion Fields

    // region Constructor

    public CatalogEventsByVenueRequest()
    {
        super();
    }

    public CatalogEventsByVenueRequest(int venue, PublicAuthority auth)
    {
        setVenueId(venue);
        setAuthority(auth);
    }

    // endregion Constructor

    // region Accessors

    /**
     * The id of the venue whose events we want to retrieve.
     */
    public int getVenueId()
    {
        return venueId;
    }

    public void setVenueId(int venueId)
    {
        this.venueId = venueId;
    }

    // endregion Accessors
}
