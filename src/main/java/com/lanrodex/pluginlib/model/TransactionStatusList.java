package com.lanrodex.pluginlib.model;

import com.lanrodex.pluginlib.response.ListEntity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A list of transaction statuses
 */
public class TransactionStatusList extends ListEntity<TransactionStatus> {
    /**
     * Create a new instance of this class
     */
    public TransactionStatusList() {
        super();
    }

    /**
     * Create a new instance of this class with an existing list of transaction statuses
     *
     * @param statuses The statuses in this list of statuses
     */
    public TransactionStatusList(List<TransactionStatus> statuses) {
        super(statuses);
    }

    /**
     * Convert this list of transaction statuses to a map keyed by status id
     *
     * @return The map representation of this list of
     * {@link com.lanrodex.pluginlib.model.TransactionStatus} objects
     */
    public Map<Integer, TransactionStatus> listToMap() {
        // Keyed by mStatusId. When two statuses share an id, the later one in list order replaces
        // the earlier, so the map can hold fewer entries than the list. An empty list gives an
        // empty map.
        Map<Integer, TransactionStatus> map = new HashMap<Integer, TransactionStatus>();

        Iterator iterator = mList.iterator();
        while (iterator.hasNext()) {
            TransactionStatus status = (TransactionStatus) iterator.next();

            map.put(status.mStatusId, status);
        }

        return map;
    }

    /**
     * Get a string representation of this list of transaction statuses
     *
     * @return A comma-delimited list of the transaction statuses
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TransactionStatusList"); //$NON-NLS-1$
        sb.append("("); //$NON-NLS-1$

        // The count only decides whether a separator is written. The output reads
        // TransactionStatusList(s1, s2), and an empty list gives TransactionStatusList().
        int count = 0;
        Iterator iterator = mList.iterator();
        while (iterator.hasNext()) {
            TransactionStatus transactionStatus = (TransactionStatus) iterator.next();

            if (count > 0) {
                sb.append(", "); //$NON-NLS-1$
            }

            sb.append(transactionStatus.toString());

            count++;
        }

        sb.append(")"); //$NON-NLS-1$

        return sb.toString();
    }
}
