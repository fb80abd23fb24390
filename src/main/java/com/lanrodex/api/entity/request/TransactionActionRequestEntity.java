/*
 * Contract for transaction action bodies: a list of transaction ids plus an Integer-keyed map of
 * extra data, each with a getter and setter.
 */
package com.lanrodex.api.entity.request;

import java.util.List;
import java.util.Map;

public interface TransactionActionRequestEntity {
    public List<Integer> getTransactionIds();
    public void setTransactionIds(List<Integer> transactionIds);

    public Map<Integer, Object> getDataMap();
    public void setDataMap(Map<Integer, Object> data);
}
