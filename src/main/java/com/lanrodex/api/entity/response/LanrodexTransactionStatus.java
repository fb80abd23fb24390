/*
 * Holds one status aggregate as Gson reads it and passes all six fields unchanged to the plugin
 * TransactionStatus in convert(). equals checks all six fields, while toString prints only id,
 * label, count and sort order.
 */
package com.lanrodex.api.entity.response;

import com.google.gson.annotations.SerializedName;
import com.lanrodex.api.entity.LanrodexEntity;
import com.lanrodex.api.util.Utils;
import com.lanrodex.pluginlib.model.TransactionStatus;

/**
 * One self service status of the seller's transactions, with how many transactions are in it.
 */
public class LanrodexTransactionStatus implements LanrodexEntity<TransactionStatus> {

    @SerializedName("Id")
    public int mStatusId;

    @SerializedName("Label")
    public String mLabel;

    @SerializedName("Count")
    public int mCount;

    @SerializedName("SortOrder")
    public int mSortOrder;

    @SerializedName("Quantity")
    public int mQuantity;

    /**
     * Kept as the text received; no numeric parsing is done here.
     */
    @SerializedName("Proceeds")
    public String mProceeds;

    public LanrodexTransactionStatus() {

    }

    /**
     * Quantity stays 0 and proceeds null.
     */
    public LanrodexTransactionStatus(int statusId, String label, int count, int sortOrder) {
        mStatusId = statusId;
        mLabel = label;
        mCount = count;
        mSortOrder = sortOrder;
    }

    @Override
    public TransactionStatus convert() {
        return new TransactionStatus(mStatusId, mLabel, mCount, mSortOrder, mQuantity, mProceeds);
    }

    @Override
    public boolean equals(Object o) {
        // Int fields are compared directly and Strings through Utils.compareObjects, so two null
        // labels or two null proceeds count as equal.
        if (o == null) {
            return false;
        } else if (mStatusId != ((LanrodexTransactionStatus) o).mStatusId) {
            return false;
        } else if (!Utils.compareObjects(mLabel, ((LanrodexTransactionStatus) o).mLabel)) {
            return false;
        } else if (mCount != ((LanrodexTransactionStatus) o).mCount) {
            return false;
        } else if (mSortOrder != ((LanrodexTransactionStatus) o).mSortOrder) {
            return false;
        } else if (mQuantity != ((LanrodexTransactionStatus) o).mQuantity) {
            return false;
        }

        return Utils.compareObjects(mProceeds, ((LanrodexTransactionStatus) o).mProceeds);
    }

    @Override
    public String toString() {
        // Quantity and proceeds are not printed, so two statuses that print alike can still be
        // unequal.
        return "TransactionStatus (Id: " + mStatusId + " Label: " + mLabel + " Count: " + mCount
                + " SortOrder: " + mSortOrder + ")";
    }
}
