/*
 * Adds a ticket location address id to the revalue request. Its constructor takes eventId and that
 * address id first, then reorders the arguments for the parent.
 */
package com.lanrodex.pluginlib.request.vam;

public class NetworkListingRevalueRequestV2 extends NetworkListingRevalueRequest
{

    // region Fields

    private int mTicketLocationAddressId;

    // endregion Fields

    // region Constructor

    public NetworkListingRevalueRequestV2(int eventId,
                                          int ticketLocationAddressId,
                                          String currencyCode,
                                          String websitePrice,
                                          String proceedsValue)
    {
        // For example, (7, 3, "EUR", "10", "8") reaches the parent as ("EUR", "10", "8", 7). The
        // address id 3 is kept here.
        super(currencyCode, websitePrice, proceedsValue, eventId);
        mTicketLocationAddressId = ticketLocationAddressId;
    }

    // endregion Constructor

    // region Accessors

    public int getTicketLocationAddressId()
    {
        return mTicketLocationAddressId;
    }

    public void setTicketLocationAddressId(int ticketLocationAddressId)
    {
        this.mTicketLocationAddressId = ticketLocationAddressId;
    }

    // endregion Accessors
}
