package com.lanrodex.pluginlib.model;

import com.lanrodex.pluginlib.response.ListEntity;

import java.util.Iterator;

/**
 * The list of actions available for a specific transaction status. This will help the platform
 * determine which action is associated with the user's operation.
 */
public class TransactionActionList extends ListEntity<TransactionAction> {

    /**
     * Get a string representation of this list
     *
     * @return A comma-delimited list of all of the transactionActions in this list
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TransactionActionList"); //$NON-NLS-1$
        sb.append("("); //$NON-NLS-1$

        // The count only decides whether a separator goes before an entry, so the output reads
        // TransactionActionList(a, b, c), and an empty list gives TransactionActionList().
        int count = 0;
        Iterator iterator = mList.iterator();
        while (iterator.hasNext()) {
            TransactionAction transactionAction = (TransactionAction) iterator.next();

            if (count > 0) {
                sb.append(", "); //$NON-NLS-1$
            }

            sb.append(transactionAction.toString());

            count++;
        }

        sb.append(")"); //$NON-NLS-1$

        return sb.toString();
    }

}
