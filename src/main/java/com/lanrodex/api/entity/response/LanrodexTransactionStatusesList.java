/*
 * Wraps one page of status aggregates that Gson reads, with the paging fields inherited from
 * PagedResponse. convert() turns each entry into a plugin TransactionStatus and collects them in a
 * TransactionStatusList.
 */
package com.lanrodex.api.entity.response;

import com.google.gson.annotations.SerializedName;
import com.lanrodex.api.entity.LanrodexEntity;
import com.lanrodex.pluginlib.model.TransactionStatusList;

import java.util.List;

/**
 * Paged transaction status aggregates read from the "Results" array. convert() keeps the order.
 */
public class LanrodexTransactionStatusesList extends PagedResponse implements LanrodexEntity<TransactionStatusList> {

    @SerializedName("Results")
    public List<LanrodexTransactionStatus> mList;

    public LanrodexTransactionStatusesList() {

    }

    public LanrodexTransactionStatusesList(List<LanrodexTransactionStatus> list) {
        mList = list;
    }

    @Override
    public TransactionStatusList convert() {
        TransactionStatusList list = new TransactionStatusList();
        // A null or empty "Results" array gives an empty TransactionStatusList, never null.
        if (mList != null && !mList.isEmpty()) {
            for (LanrodexTransactionStatus status : mList) {
                list.add(status.convert());
            }
        }

        return list;
    }

    /**
     * Only the status lists are compared, pairwise in order; the paging fields play no part, and
     * two null lists are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        return mList == null ? ((LanrodexTransactionStatusesList) o).mList == null : mList.equals(((LanrodexTransactionStatusesList) o).mList);
    }

    @Override
    public String toString() {
        return "TransactionStatuses" + mList;
    }
}
