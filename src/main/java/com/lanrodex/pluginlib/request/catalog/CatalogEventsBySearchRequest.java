package com.lanrodex.pluginlib.request.catalog;

import com.lanrodex.pluginlib.request.Searchable;

/**
 * Catalog request for the events that match a free-text query. Its source starts as REFRESH,
 * inherited from CatalogRequest.
 */
public class CatalogEventsBySearchRequest extends CatalogRequest implements Searchable
{
    // region Fields

    private String mQuery;

    // endregion Fields

    // region Constructor

    public CatalogEventsBySearchRequest(String query)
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
