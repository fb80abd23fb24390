/*
 * Carries the NetworkListing to create. It is fixed at construction with no setter. getSource
 * always returns REMOTE, so any value passed to the inherited setSource has no effect on it.
 */
package com.lanrodex.pluginlib.request.vam;

import com.lanrodex.pluginlib.model.NetworkListing;
import com.lanrodex.pluginlib.request.RequestSource;

public class NetworkListingCreateRequest extends VAMRequest
{

    // region Fields

    private NetworkListing mEntity;

    // endregion Fields

    // region Constructor

    public NetworkListingCreateRequest(NetworkListing entity)
    {
        mEntity = entity;
    }

    // endregion Constructor

    // region Accessors

    public NetworkListing getEntity()
    {
        return mEntity;
    }

    @Override
    public RequestSource getSource()
    {
        return RequestSource.REMOTE;
    }

    // endregion Accessors
}
