package com.lanrodex.pluginlib.request.catalog;

import com.lanrodex.pluginlib.request.Searchable;

/**
 * Catalog request for the venues that match a free-text query. Its source starts as REFRESH,
 * inherited from CatalogRequest.
 */
public class VenuesRequest extends CatalogRequest implements Searchable
{
    // region Fields

    private String mQuery;

    // endregion Fields

    // region Constructor

    public VenuesRequest(String query)
    {
        setQuery(query);
    }

    // endregion Constructor

    // region Accessors

    @Override
    public String getQuery()
    {
        return mQuery;
    }

    @Override
    public void setQuery(String query)
    {
        mQuery = query;
    }

    // endregion Accessors
}
