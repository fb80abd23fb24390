/*
 * Request body pairing a list of transaction ids, serialised as TransactionIds, with an
 * Integer-keyed map of extra data. It implements TransactionActionRequestEntity by storing and
 * returning both references as given.
 */
package com.lanrodex.api.entity.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class BaseTransactionActionEntity implements TransactionActionRequestEntity{

    /**
     * Integer constants numbered 1 to 4, of the same type as the data map's keys.
     */
    public static final Integer KEY_TRACKING_NUMBER = 1;
    public static final Integer KEY_COURIER_ID = 2;
    public static final Integer KEY_BOOK_COURIER_ADDRESS_ID = 3;
    public static final Integer KEY_BOOK_COURIER_DATE = 4;

    private Map<Integer, Object> mDataMap;
    @SerializedName("TransactionIds")
    public List<Integer> mTransactionIds;

    /**
     * Leaves both the id list and the data map null.
     */
    public BaseTransactionActionEntity(){
    }

    public BaseTransactionActionEntity(List<Integer> transactionIds){
    mTransactionIds = transactionIds;
    }

    public List<Integer> getTransactionIds(){
        return mTransactionIds;
    }
    public void setTransactionIds(List<Integer> transactionIds){
        mTransactionIds = transactionIds;
    }

    @Override
    public Map<Integer, Object> getDataMap() {
        return mDataMap;
    }

    @Override
    public void setDataMap(Map<Integer, Object> data) {
        mDataMap = data;
    }
}
