/*
 * Carries an integer transaction id for a GET request, set through the constructor or
 * setTransactionId and read back with getTransactionId; getMethodParams ignores authorization and
 * returns an empty array.
 */
package com.lanrodex.api.request.Private;

import com.lanrodex.pluginlib.request.ApiAuthRequest;

public class ShippingDetailsGetByTransactionIdApiRequest extends ApiAuthRequest {

    private int mTransactionId;

    /**
     * Leaves mTransactionId at its int default of 0.
     */
    public ShippingDetailsGetByTransactionIdApiRequest() {
        mVerb = "GET";
    }

    public ShippingDetailsGetByTransactionIdApiRequest(int transactionId) {
        mVerb = "GET";
        mTransactionId = transactionId;
    }

    public int getTransactionId() {
        return mTransactionId;
    }

    public void setTransactionId(int transactionId) {
        mTransactionId = transactionId;
    }

    @Override
    public Object[] getMethodParams(String authorization) {
        return new Object[0];
    }

}
