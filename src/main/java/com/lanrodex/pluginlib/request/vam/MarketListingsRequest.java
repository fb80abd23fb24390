/*
 * Carries a listing id, an event id, a currency string and a list of requested field names. The
 * list is stored by reference.
 */
package com.lanrodex.pluginlib.request.vam;

import java.util.List;

public class MarketListingsRequest extends VAMRequest
{
    // region Fields

    private int mListingId;
    private int mEventId;
    private String mCurrency;
    private List<String> mRequestedFields;

    // endregion Fields

    // region Constructor

    public MarketListingsRequest(int listingId, int eventId, String currency, List<String> requestedFields)
    {
        mListingId = listingId;
        mEventId = eventId;
        mCurrency = currency;
        mRequestedFields = requestedFields;
    }

    // endregion Constructor

    // region Accessors

    public int getEventId()
    {
        return mEventId;
    }

    public void setEventId(int eventId)
    {
        this.mEventId = eventId;
    }

    public String getCurrency()
    {
        return mCurrency;
    }

    public void setCurrency(String currency)
    {
        mCurrency = currency;
    }

    public int getListingId()
    {
        return mListingId;
    }

    public void setListingId(int listingId)
    {
        this.mListingId = listingId;
    }

    public List<String> getRequestedFields()
    {
        return mRequestedFields;
    }

    public void setRequestedFields(List<String> requestedFields)
    {
        mRequestedFields = requestedFields;
    }
    // endregion Accessors

    // region Overrides

    @Override
    public boolean equals(Object o)
    {
        // instanceof is false for null, so equals(null) returns false.
        if (!(o instanceof MarketListingsRequest))
        {
            return false;
        }
        MarketListingsRequest other = (MarketListingsRequest) o;
        // Only the event id is compared. Listing id, currency and requested fields are ignored.
        // For example, (listing 1, event 5, "USD") equals (listing 9, event 5, "EUR").
        if (this.mEventId == other.mEventId)
        {
            return true;
        }
        return false;
    }

    // endregion Overrides
}
