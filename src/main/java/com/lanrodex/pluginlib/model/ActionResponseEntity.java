/*
 * Result of one action request: ids, a success flag, an error message, a list of follow-up action
 * ids and an optional value entity. equals identifies a response by transaction id and
 * self-service status id alone. The error message, action id, success flag, actions and value
 * entity take no part.
 */
package com.lanrodex.pluginlib.model;

import java.util.HashMap;
import java.util.List;

public class ActionResponseEntity extends BaseModel {
    public int mActionId;
    public int mTransactionId;
    public boolean mSuccessful;
    public String mErrorMessage;
    public int mSelfServiceStatusId;
    public List<Integer> mActions;
    public ActionValueEntity mValueEntity;

    public ActionResponseEntity() {
        super();
    }

    /**
     * mActionId and mValueEntity are not set here and keep their defaults, 0 and null.
     */
    public ActionResponseEntity(int mTransactionId, boolean mIsSuccess, String mErrorMessage,
                                int mSelfServiceStatusId,
                                List<Integer> mActions) {
        super();
        this.mTransactionId = mTransactionId;
        this.mSuccessful = mIsSuccess;
        this.mErrorMessage = mErrorMessage;
        this.mSelfServiceStatusId = mSelfServiceStatusId;
        this.mActions = mActions;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ActionResponseEntity").append(" ( ")
                .append("ActionId: ").append(mActionId)
                .append(", transactionId: ").append(mTransactionId)
                .append(", isSuccess: ").append(mSuccessful)
                .append(", selfServiceStatus: ").append(mSelfServiceStatusId);
        if (mActions != null) {
            sb.append(", Actions: {");
            // Every id is followed by ", ", including the last. For example, actions [1, 3] print
            // "Actions: {1, 3, }".
            for (int action : mActions) {
                sb.append(action).append(", ");
            }
            sb.append("}");
        }
        if (mValueEntity != null) {
            // The value entity's own toString is embedded, so its format depends on the concrete
            // ActionValueEntity type.
            sb.append(", ValueEntity: ").append(mValueEntity.toString());
        }

        sb.append(" )");

        return sb.toString();
    }

    /**
     * Compares only transaction id and self-service status id. A non-null argument of another type
     * returns false.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof ActionResponseEntity) {
            ActionResponseEntity otherResponse = (ActionResponseEntity) o;
            if (mTransactionId == otherResponse.mTransactionId &&
                    mSelfServiceStatusId == otherResponse.mSelfServiceStatusId) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected HashMap<String, Object> map() {
        // Contributes no key/value map; the method returns null instead of an empty map.
        return null;
    }
}
