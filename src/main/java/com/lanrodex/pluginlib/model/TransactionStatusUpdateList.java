package com.lanrodex.pluginlib.model;

import com.lanrodex.pluginlib.response.ListEntity;

import java.util.Iterator;

/**
 * The list of {@link com.lanrodex.pluginlib.model.TransactionStatusUpdate} objects
 */
public class TransactionStatusUpdateList extends ListEntity<TransactionStatusUpdate> {

    /**
     * Get a string representation of this list of transaction updates
     *
     * @return A comma-delimited list of the updates in this list of transaction status updates
     */
    @Override
    public String toString() {
        // The output reads Data(u1, u2) from each update's own toString, and an empty list gives
        // Data().
        StringBuilder sb = new StringBuilder();

        sb.append("Data"); //$NON-NLS-1$
        sb.append("("); //$NON-NLS-1$

        int count = 0;
        Iterator iterator = mList.iterator();
        while (iterator.hasNext()) {
            TransactionStatusUpdate update = (TransactionStatusUpdate) iterator.next();

            if (count > 0) {
                sb.append(", "); //$NON-NLS-1$
            }

            sb.append(update.toString());

            count++;
        }

        sb.append(")"); //$NON-NLS-1$

        return sb.toString();
    }

}
