package com.lanrodex.pluginlib.request.vam;

/**
 * Seller incentives for the period from dateFrom to dateTo, both in milliseconds.
 */
public class SellerIncentivesRequest extends VAMRequest {
    private long mDateFrom;
    private long mDateTo;

    /**
     * Leaves both dates at 0 until they are set.
     */
    public SellerIncentivesRequest() {
    }

    public SellerIncentivesRequest(long dateFrom, long dateTo) {
        mDateFrom = dateFrom;
        mDateTo = dateTo;
    }

    public long getDateFrom() {
        return mDateFrom;
    }

    public void setDateFrom(long dateFrom) {
        mDateFrom = dateFrom;
    }

    public long getDateTo() {
        return mDateTo;
    }

    public void setDateTo(long dateTo) {
        mDateTo = dateTo;
    }
}
