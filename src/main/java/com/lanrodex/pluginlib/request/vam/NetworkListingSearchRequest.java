/*
 * Holds an int status and a search query. The two-argument constructor takes the status first. The
 * no-argument constructor leaves 0 and null.
 */
package com.lanrodex.pluginlib.request.vam;

public class NetworkListingSearchRequest extends VAMRequest
{
    // region Fields

    private String mSearchQuery;
    private int mStatus;

    // endregion Fields

    // region Constructor

    public NetworkListingSearchRequest()
    {
    }

    public NetworkListingSearchRequest(int status, String searchQuery)
    {
        mSearchQuery = searchQuery;
        mStatus = status;
    }

    // endregion Constructor

    // region Accessors

    public String getSearchQuery()
    {
        return mSearchQuery;
    }

    public void setSearchQuery(String searchQuery)
    {
        this.mSearchQuery = searchQuery;
    }

    public int getStatus()
    {
        return mStatus;
    }

    public void setStatus(int status)
    {
        this.mStatus = status;
    }

    // endregion Accessors
}
