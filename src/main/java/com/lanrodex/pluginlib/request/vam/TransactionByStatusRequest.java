/*
 * Holds a query string, a transaction status and an lcid value for a status-filtered transaction
 * lookup. All three are plain values, passed to the constructor or set afterwards.
 */
package com.lanrodex.pluginlib.request.vam;

public class TransactionByStatusRequest extends VAMRequest {
    /**
     * Null when the no-argument constructor is used and setQuery is not called. The two int fields
     * default to 0 in that case.
     */
    private String mQuery;
    private int transactionStatus;
    private int mLCID;

    public TransactionByStatusRequest() {
    }

    public TransactionByStatusRequest(String query, int transactionStatus, int lcid) {
        this.mQuery = query;
        this.transactionStatus = transactionStatus;
        this.mLCID = lcid;
    }

    public int getTransactionStatus() {
        return transactionStatus;
    }

    public void setTransactionStatus(int transactionStatus) {
        this.transactionStatus = transactionStatus;
    }

    public int getLcid() {
        return mLCID;
    }

    public void setLcid(int lcid) {
        this.mLCID = lcid;
    }

    public String getQuery() {
        return mQuery;
    }

    public void setQuery(String query) {
        this.mQuery = query;
    }
}
