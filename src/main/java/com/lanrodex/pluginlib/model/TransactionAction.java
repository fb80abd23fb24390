/*
 * Links a transaction id to an action id. Both are available through getters and as the
 * transaction_id and action_id map entries for BaseModel.
 */
package com.lanrodex.pluginlib.model;

import java.util.HashMap;

public class TransactionAction extends BaseModel {
    public int mTransactionId;
    public int mActionId;

    /**
     * Both ids stay 0 until they are set through the public fields.
     */
    public TransactionAction() {

    }
    public TransactionAction(int transactionId, int actionId) {
        this.mTransactionId = transactionId;
        this.mActionId = actionId;
    }

    /***
     * @return map containing field name and value pair
     */
    @Override
    protected HashMap<String, Object> map() {

        HashMap<String, Object> map = new HashMap<String, Object>();

        map.put("transaction_id", this.mTransactionId);
        map.put("action_id", this.mActionId);

        return map;
    }

    public int getTransactionId() {
        return mTransactionId;
    }

    public int getActionId() {
        return mActionId;
    }

}
