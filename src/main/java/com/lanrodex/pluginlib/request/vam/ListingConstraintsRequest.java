package com.lanrodex.pluginlib.request.vam;

public class ListingConstraintsRequest extends VAMRequest
{
    // region Fields

    private int mEventId;

    // endregion Fields

    // region Constructor

    public ListingConstraintsRequest(int eventId)
    {
        mEventId = eventId;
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

    // endregion Accessors

    // region Overrides

    @Override
    public boolean equals(Object obj)
    {
        // Equality uses the event id alone. Null is never equal.
        if (!(obj instanceof ListingConstraintsRequest))
        {
            return false;
        }
        ListingConstraintsRequest request = (ListingConstraintsRequest) obj;
        return mEventId == request.mEventId;
    }
    // endregion Overrides
}
