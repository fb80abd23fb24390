package com.lanrodex.pluginlib.request.vam;

/**
 * The listing is identified by a String id, not an int as in other requests.
 */
public class NetworkListingDeleteRequest extends VAMRequest
{

    // region Fields

    private String mNetworkListingId;

    // endregion Fields

    // region Constructor

    public NetworkListingDeleteRequest(String networkListingId)
    {
        mNetworkListingId = networkListingId;
    }

    // endregion Constructor

    // region Accessors

    public String getNetworkListingId()
    {
        return mNetworkListingId;
    }

    public void setNetworkListingId(String networkListingId)
    {
        this.mNetworkListingId = networkListingId;
    }

    // endregion Accessors
}
