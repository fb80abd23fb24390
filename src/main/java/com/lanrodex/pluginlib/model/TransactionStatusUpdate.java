package com.lanrodex.pluginlib.model;

import java.util.Iterator;
import java.util.List;

/**
 * An update for a transaction status
 */
public class TransactionStatusUpdate {

    /**
     * The id associated with this transaction status update
     */
    public int mTransactionId;

    /**
     * The status id associated with this transaction status update
     */
    public int mTransactionStatusId;

    /**
     * The actions that are associated with this transaction
     */
    public List<Integer> mActionIds;

    /**
     * Creates a new instance of a transaction status update
     */
    public TransactionStatusUpdate() {
    }

    /**
     * Creates a new instance of a transaction status update
     *
     * @param transactionId       The transaction's id
     * @param transactionStatusId The transaction's status id
     * @param actionIds           The transaction's action ids
     */
    public TransactionStatusUpdate(int transactionId, int transactionStatusId, List<Integer> actionIds) {
        this.mTransactionId = transactionId;
        this.mTransactionStatusId = transactionStatusId;
        // The list reference is stored as given, so later changes the caller makes to it show up
        // here and in toString and equals.
        this.mActionIds = actionIds;
    }

    /**
     * Get a string representation of this request
     *
     * @return A comma-delimited list of the transactionId and transactionStatusId for this request
     */
    @Override
    public String toString() {
        // Example: transaction 12, status 3 and actions [4, 7] give "TransactionStatusUpdate:
        // (transactionId: 12,  transactionStatusId: 3, actions: {4, 7})". The double space comes
        // from the separator followed by the label's leading space.
        StringBuilder sb = new StringBuilder();
        sb.append("TransactionStatusUpdate: ("); //$NON-NLS-1$
        sb.append("transactionId: "); //$NON-NLS-1$
        sb.append(mTransactionId);
        sb.append(", "); //$NON-NLS-1$
        sb.append(" transactionStatusId: "); //$NON-NLS-1$
        sb.append(mTransactionStatusId);

        // Add the actions.
        if (mActionIds != null && mActionIds.size() > 0) {
            sb.append(", actions: {"); //$NON-NLS-1$

            Iterator iterator = mActionIds.iterator();
            while (iterator.hasNext()) {
                int id = (Integer) iterator.next();

                if (sb.charAt(sb.length() - 1) != '{') {
                    sb.append(", "); //$NON-NLS-1$
                }

                sb.append(id);
            }

            sb.append("}"); //$NON-NLS-1$
        }

        sb.append(")"); //$NON-NLS-1$

        return sb.toString();
    }

    /**
     * Check if this transaction status update is equal to another transactionStatusUpdate API entity
     */
    @Override
    public boolean equals(Object object) {
        // Equality is by rendered text: transaction id, status id and action ids in order. A null
        // action list and an empty one therefore compare equal.
        return object != null && this.toString().equals(object.toString());
    }
}
