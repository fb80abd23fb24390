/*
 * Wraps one page of transactions that Gson reads from the response, with the paging fields
 * inherited from PagedResponse. convert() turns each entry into a plugin Transaction through
 * LanrodexTransaction.convert() and collects them in a TransactionList.
 */
package com.lanrodex.api.entity.response;

import com.google.gson.annotations.SerializedName;
import com.lanrodex.api.entity.LanrodexEntity;
import com.lanrodex.pluginlib.model.TransactionList;

import java.util.List;

/**
 * Paged transactions read from the "Results" array. convert() keeps the order.
 */
public class LanrodexTransactionList extends PagedResponse implements LanrodexEntity<TransactionList> {

    @SerializedName("Results")
    public List<LanrodexTransaction> mList;

    public LanrodexTransactionList() {

    }

    public LanrodexTransactionList(List<LanrodexTransaction> list) {
        mList = list;
    }

    @Override
    public TransactionList convert() {
        TransactionList list = new TransactionList();
        // A null or empty "Results" array gives an empty TransactionList, so the result is never
        // null.
        if (mList != null && !mList.isEmpty()) {
            for (LanrodexTransaction transaction : mList) {
                list.add(transaction.convert());
            }
        }

        return list;
    }

    /**
     * Compares only the transaction lists, element by element in order, so the PagedResponse
     * paging fields are ignored; two null lists are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        List<LanrodexTransaction> other = ((LanrodexTransactionList) o).mList;
        return mList == null ? other == null : mList.equals(other);
    }

    @Override
    public String toString() {
        return "Transactions" + mList;
    }
}
