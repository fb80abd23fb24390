/*
 * Names one transaction id plus a flag telling whether the fetch was a manual refresh. Both are
 * set by the only constructor and may be replaced through the setters.
 */
package com.lanrodex.pluginlib.request.vam;

public class TransactionDetailsRequest extends VAMRequest {

    private int mTransactionId;
    private boolean mManualRefresh;

    public TransactionDetailsRequest(int transactionId, boolean manualRefresh) {
        mTransactionId = transactionId;
        mManualRefresh = manualRefresh;
    }

    /**
     * VAMRequest defines no equals, so this falls through to Object identity. Two requests with
     * the same id and flag are still unequal.
     */
    @Override
    public boolean equals(Object obj) {
        return super.equals(obj);
    }

    public int getTransactionId() {
        return mTransactionId;
    }

    public boolean isManualRefresh() {
        return mManualRefresh;
    }

    public void setManualRefresh(boolean mManualRefresh) {
        this.mManualRefresh = mManualRefresh;
    }

    public void setTransactionId(int mTransactionId) {
        this.mTransactionId = mTransactionId;
    }
}
