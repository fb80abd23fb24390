/*
 * Describes one self-service action applied to a list of transaction ids with a status id. It is
 * built either through the full constructor or through the no-argument constructor plus setters.
 * Its source is fixed at REMOTE because setSource discards whatever is passed.
 */
package com.lanrodex.pluginlib.request.vam;

import com.lanrodex.pluginlib.request.RequestSource;
import com.lanrodex.pluginlib.utils.SelfServiceAction;

import java.util.List;

public class SelfServiceActionRequest extends VAMRequest {

    private SelfServiceAction mType;
    /**
     * Stays 0 when the no-argument constructor is used and setStatusId is never called.
     */
    private int mStatusId;
    /**
     * The caller's list is stored by reference, so later changes to that list are visible through
     * getTransactionIds. It is null until set when the no-argument constructor is used.
     */
    private List<Integer> mTransactionIds;

    public SelfServiceActionRequest() {}

    public SelfServiceActionRequest(SelfServiceAction type, List<Integer> transactionIds, int statusId) {
        mTransactionIds = transactionIds;
        mType = type;
        mStatusId = statusId;
    }

    public SelfServiceAction getType() {
        return mType;
    }

    public void setType(SelfServiceAction type) {
        this.mType = type;
    }

    public List<Integer> getTransactionIds() {
        return mTransactionIds;
    }

    public void setTransactionIds(List<Integer> transactionIds) {
        this.mTransactionIds = transactionIds;
    }

    public int getStatusId() {
        return mStatusId;
    }

    public void setStatusId(int statusId) {
        this.mStatusId = statusId;
    }

    /**
     * Always REMOTE, overriding the REFRESH default kept in VAMRequest.
     */
    @Override
    public RequestSource getSource() {
        return RequestSource.REMOTE;
    }

    @Override
    public void setSource(RequestSource source) {

    }
}
