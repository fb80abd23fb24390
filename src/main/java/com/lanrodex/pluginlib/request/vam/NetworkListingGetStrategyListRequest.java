/*
 * Carries a ticket class, a section, an event id and a currency code. The only constructor takes
 * all four. The source is fixed to REMOTE.
 */
package com.lanrodex.pluginlib.request.vam;

import com.lanrodex.pluginlib.request.RequestSource;

public class NetworkListingGetStrategyListRequest extends VAMRequest
{

    // region Fields

    private int mTicketClass;
    private String mSection;
    private int mEventId;
    private String mCurrencyCode;

    // endregion Fields

    // region Constructor

    public NetworkListingGetStrategyListRequest(int ticketClass, String section, int eventId,
                                                String currencyCode)
    {
        // Parameter order is ticketClass, section, eventId, currencyCode. Two ints and two Strings
        // alternate, so swapping ticketClass with eventId, or section with currencyCode, still
        // compiles.
        mTicketClass = ticketClass;
        mSection = section;
        mEventId = eventId;
        mCurrencyCode = currencyCode;
    }

    // endregion Constructor

    // region Accessors

    public int getTicketClass()
    {
        return mTicketClass;
    }

    public void setTicketClass(int ticketClass)
    {
        this.mTicketClass = ticketClass;
    }

    public String getSection()
    {
        return mSection;
    }

    public void setSection(String section)
    {
        this.mSection = section;
    }

    public int getEventId()
    {
        return mEventId;
    }

    public void setEventId(int eventId)
    {
        this.mEventId = eventId;
    }

    public String getCurrencyCode()
    {
        return mCurrencyCode;
    }

    public void setCurrencyCode(String currencyCode)
    {
        this.mCurrencyCode = currencyCode;
    }

    @Override
    public RequestSource getSource()
    {
        return RequestSource.REMOTE;
    }

    /**
     * Empty body, so getSource returns REMOTE whatever a caller passes.
     */
    @Override
    public void setSource(RequestSource source)
    {

    }

    // endregion Accessors

}
