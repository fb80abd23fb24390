/*
 * Adds a network listing id to the revalue request. The constructor takes that id first, then
 * passes the remaining four arguments unchanged to the parent, in the parent's own order.
 */
package com.lanrodex.pluginlib.request.vam;

public class NetworkListingRevalueRequestV1 extends NetworkListingRevalueRequest
{

    // region Fields

    private String mNetworkListingId;

    // endregion Fields

    // region Constructor

    public NetworkListingRevalueRequestV1(String networkListingId,
                                          String currencyCode,
                                          String websitePrice,
                                          String proceedsValue,
                                          int eventId)
    {
        // Base fields are set first and the listing id afterwards.
        super(currencyCode, websitePrice, proceedsValue, eventId);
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
