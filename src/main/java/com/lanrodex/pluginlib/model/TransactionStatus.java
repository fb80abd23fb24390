package com.lanrodex.pluginlib.model;

import com.lanrodex.pluginlib.utils.Utils;

import java.util.HashMap;

/**
 * The status for a transaction listing
 */
public class TransactionStatus extends LabelCountItem {

    /**
     * The quantity of this status associated with this particular listing
     */
    public int mQuantity;

    /**
     * The proceeds for this status associated with this particular listing
     */
    public String mProceeds;

    /**
     * Creates a new instance of the {@link TransactionStatus} class
     *
     * @param statusId  The unique id of this status
     * @param count     The number of events the user has for this status
     * @param sortOrder The sort priority of this status
     */
    public TransactionStatus(int statusId, int count, int sortOrder) {
        super(statusId, count, sortOrder);
    }

    /**
     * Creates a new instance of the {@link TransactionStatus} class
     *
     * @param statusId  The unique id of this status
     * @param label     The description associated with this status
     * @param count     The number of events the user has for this status
     * @param sortOrder The sort priority of this status
     */
    public TransactionStatus(int statusId, String label, int count, int sortOrder) {
        super(statusId, label, count, sortOrder);
    }

    /**
     * This is the only constructor that sets quantity and proceeds. The others leave them at 0 and
     * null.
     */
    public TransactionStatus(int statusId, String label, int count, int sortOrder, int quantity, String proceeds) {
        super(statusId, label, count, sortOrder);

        mQuantity = quantity;
        mProceeds = proceeds;
    }

    /**
     * Get a string representation of this status
     *
     * @return A comma-delimited list of key value pairs in this status
     */
    @Override
    public String toString() {
        // Only id, label, count and sort order are written here. Quantity and proceeds appear in
        // map() but not in this string.
        StringBuilder sb = new StringBuilder();
        sb.append("SelfServiceStatus: {"); //$NON-NLS-1$

        sb.append("id: "); //$NON-NLS-1$
        sb.append(mStatusId);

        sb.append(", "); //$NON-NLS-1$
        sb.append("name: "); //$NON-NLS-1$
        sb.append(nullCheckString(mLabel));

        sb.append(", "); //$NON-NLS-1$
        sb.append("count: "); //$NON-NLS-1$
        sb.append(mCount);

        sb.append(", "); //$NON-NLS-1$
        sb.append("sortOrder: "); //$NON-NLS-1$
        sb.append(mSortOrder);

        sb.append("}"); //$NON-NLS-1$

        return sb.toString();
    }

    /**
     * Represent this status as a key value map
     */
    @Override
    protected HashMap<String, Object> map() {
        // Unlike toString, this map carries quantity and proceeds, and the id goes under
        // self_service_status_id.
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("self_service_status_id", mStatusId); //$NON-NLS-1$
        map.put("count", mCount); //$NON-NLS-1$
        map.put("sort_order", mSortOrder); //$NON-NLS-1$
        map.put("status_name", nullCheckString(mLabel)); //$NON-NLS-1$
        map.put("quantity", mQuantity); //$NON-NLS-1$
        map.put("proceeds", nullCheckString(mProceeds)); //$NON-NLS-1$

        return map;
    }

    /**
     * Check the if this status is equal to the passed in status
     */
    @Override
    public boolean equals(Object object) {
        // Equality uses id, label, count, quantity and proceeds. Sort order is ignored, so two
        // statuses that differ only in sort order are equal.
        if (!(object instanceof TransactionStatus)) {
            return false;
        } else if (this.mStatusId != ((TransactionStatus) object).mStatusId) {
            return false;
        } else if (!Utils.compareObjects(this.mLabel, ((TransactionStatus) object).mLabel)) {
            return false;
        } else if (this.mCount != ((TransactionStatus) object).mCount) {
            return false;
        } else if (this.mQuantity != ((TransactionStatus) object).mQuantity) {
            return false;
        } else {
            return Utils.compareObjects(this.mProceeds, ((TransactionStatus) object).mProceeds);
        }
    }
}
