/*
 * Stores an authority and a request source, both of which callers can change through the setters.
 * The authority is null until setAuthority runs.
 */
package com.lanrodex.pluginlib.request.catalog;

import com.lanrodex.pluginlib.entity.Authority;
import com.lanrodex.pluginlib.request.AuthRequest;
import com.lanrodex.pluginlib.request.RequestSource;

public class CatalogRequest implements AuthRequest
{
    // region Fields

    private Authority mAuthority;
    /**
     * REFRESH stays in place for subclasses that never call setSource.
     * CatalogEventsByVenueRequest, for example, sets only the venue and the authority.
     */
    private RequestSource mRequestSource = RequestSource.REFRESH;

    // endregion Fields

    // region Accessors

    @Override
    public RequestSource getSource()
    {
        return mRequestSource;
    }

    @Override
    public void setSource(RequestSource source)
    {
        mRequestSource = source;
    }

    @Override
    public Authority getAuthority()
    {
        return mAuthority;
    }

    @Override
    public void setAuthority(Authority authority)
    {
        mAuthority = authority;
    }

    // endregion Accessors

}
