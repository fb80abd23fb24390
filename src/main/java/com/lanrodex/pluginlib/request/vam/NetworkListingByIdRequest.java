/*
 * Identifies a network listing by a String id. toString prints the id and the source. Two requests
 * are equal when both the id and getSource match under Utils.compareObjects. getSource is
 * inherited here, so what it returns also decides equality.
 */
package com.lanrodex.pluginlib.request.vam;

import com.lanrodex.pluginlib.utils.Utils;

public class NetworkListingByIdRequest extends VAMRequest
{

    // region Fields

    private String mNetworkListingId;

    // endregion Fields

    // region Constructor

    public NetworkListingByIdRequest()
    {
    }

    public NetworkListingByIdRequest(String networkListingId)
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

    // region Overrides

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        // For id "42" this builds "NetworkListingByIdRequest (listingId: 42, source: " followed by
        // the source and " )". A null id appends as "null".
        sb.append("NetworkListingByIdRequest").append(" (");
        sb.append("listingId: ").append(getNetworkListingId());
        sb.append(", source: ").append(getSource());
        sb.append(" )");
        return sb.toString();
    }

    @Override
    public boolean equals(Object obj)
    {
        // Read the ternary step by step: a non-instance gives false, differing ids give false, and
        // otherwise the result is the comparison of the two sources.
        return !(obj instanceof NetworkListingByIdRequest) ? false : Utils.compareObjects(mNetworkListingId,
                ((NetworkListingByIdRequest)obj).mNetworkListingId) ? Utils.compareObjects(getSource(),
                ((NetworkListingByIdRequest)obj).getSource()) : false;
    }

    // endregion Overrides
}
