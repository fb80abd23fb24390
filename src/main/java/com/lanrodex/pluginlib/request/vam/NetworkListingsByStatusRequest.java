/*
 * Filters network listings by a status id, an optional query string, and selected event and venue
 * ids. The constructors set growing subsets of these. equals compares all four fields, and
 * hashCode is built from the three ints.
 */
package com.lanrodex.pluginlib.request.vam;

import com.lanrodex.pluginlib.utils.Utils;

public class NetworkListingsByStatusRequest extends VAMRequest
{
    // region Fields

    private int mStatusId;
    private String mQueryString;
    private int mSelectedEventId;
    private int mSelectedVenueId;

    // endregion Fields

    // region Constructor

    public NetworkListingsByStatusRequest()
    {

    }

    /**
     * Event and venue stay 0. The explicit null matches the field's default.
     */
    public NetworkListingsByStatusRequest(int statusId)
    {
        mStatusId = statusId;
        mQueryString = null;
    }

    /**
     * Event and venue ids stay 0 here.
     */
    public NetworkListingsByStatusRequest(int statusId, String queryString)
    {
        mStatusId = statusId;
        mQueryString = queryString;
    }

    public NetworkListingsByStatusRequest(int statusId, String queryString, int selectedEventId,
                                          int selectedVenueId)
    {
        mStatusId = statusId;
        mQueryString = queryString;
        mSelectedEventId = selectedEventId;
        mSelectedVenueId = selectedVenueId;
    }

    // endregion Constructor

    // region Accessors

    public int getStatusId()
    {
        return mStatusId;
    }

    public void setStatusId(int statusId)
    {
        this.mStatusId = statusId;
    }

    public String getQueryString()
    {
        return mQueryString;
    }

    public void setQueryString(String queryString)
    {
        this.mQueryString = queryString;
    }

    public int getSelectedEventId()
    {
        return mSelectedEventId;
    }

    public void setSelectedEventId(int selectedEventId)
    {
        mSelectedEventId = selectedEventId;
    }

    public int getSelectedVenueId()
    {
        return mSelectedVenueId;
    }

    public void setSelectedVenueId(int selectedVenueId)
    {
        mSelectedVenueId = selectedVenueId;
    }

    // endregion Accessors

    // region Overrides

    @Override
    public boolean equals(Object obj)
    {
        if (!(obj instanceof NetworkListingsByStatusRequest))
        {
            return false;
        }
        // Strings go through Utils.compareObjects while the ints use ==. Every check must pass for
        // equality, so the order of the checks does not change the result.
        if (!Utils.compareObjects(mQueryString, ((NetworkListingsByStatusRequest)obj).mQueryString)) {
            return false;
        }
        if (!(mStatusId == ((NetworkListingsByStatusRequest)obj).mStatusId)) {
            return false;
        }
        if (!(mSelectedEventId == ((NetworkListingsByStatusRequest)obj).mSelectedEventId)) {
            return false;
        }
        return mSelectedVenueId == ((NetworkListingsByStatusRequest)obj).mSelectedVenueId;
    }

    @Override
    public int hashCode()
    {
        // The query is left out so the hash agrees with Utils.compareObjects in every case.
        int result = mStatusId;
        // Example: status 2, event 10, venue 3 gives 2, then 31*2+10 = 72, then 31*72+3 = 2235.
        // Large ids overflow and wrap silently. Requests that differ only in the query share a
        // hash but are not equal.
        result = 31 * result + mSelectedEventId;
        result = 31 * result + mSelectedVenueId;
        return result;
    }

    // endregion Overrides
}
