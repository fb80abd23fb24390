/*
 * Holds an int filter type and a filter held only as Object. Readers must cast the filter to
 * whatever type the code calls for. The no-argument constructor leaves the code at 0 and the
 * filter null.
 */
package com.lanrodex.pluginlib.request.vam;

public class MarketListingFilterRequest extends VAMRequest
{
    // region Fields
    private int mFilterType;
    private Object mFilter;

    // endregion Fields

    // region Constructor
    public MarketListingFilterRequest() { }

    public MarketListingFilterRequest(int filterType, Object filter)
    {
        mFilterType = filterType;
        mFilter = filter;
    }

    // endregion Constructor

    // region Accessors

    public int getFilterType()
    {
        return mFilterType;
    }

    public void setFilterType(int filterType)
    {
        this.mFilterType = filterType;
    }

    public Object getFilter()
    {
        return mFilter;
    }

    public void setFilter(Object filter)
    {
        this.mFilter = filter;
    }

    // endregion Accessor
}
