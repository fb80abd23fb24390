/*
 * Carries an lcid value and a manual-refresh flag for fetching all transaction statuses. The flag
 * starts false and changes only through setManualRefresh.
 */
package com.lanrodex.pluginlib.request.vam;

public class TransactionStatusGetAllRequest extends VAMRequest {

    private boolean isManualRefresh;
    private int mLcid;

    public TransactionStatusGetAllRequest() { }

    public TransactionStatusGetAllRequest(int mLcid) {
        this.mLcid = mLcid;
    }

    public boolean isManualRefresh() {
        return isManualRefresh;
    }

    public void setManualRefresh(boolean isManualRefresh) {
        this.isManualRefresh = isManualRefresh;
    }

    /**
     * Resolves to Object identity because VAMRequest has no equals of its own.
     */
    @Override
    public boolean equals(Object obj) {
        return super.equals(obj);
    }

    public int getLcid() {
        return mLcid;
    }

    public void setLcid(int lcid) {
        this.mLcid = lcid;
    }
}
