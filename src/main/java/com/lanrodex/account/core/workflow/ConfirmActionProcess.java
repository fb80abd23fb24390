/*
 * Confirms transactions. It stores any id list as given, allows no data entries, and wraps the ids
 * in a CONFIRM self-service request.
 */
package com.lanrodex.account.core.workflow;

import com.lanrodex.account.core.Exception.InvalidActionDefinitionException;
import com.lanrodex.api.entity.request.BaseTransactionActionEntity;
import com.lanrodex.api.request.Private.internal.SelfServiceActionApiRequest;
import com.lanrodex.pluginlib.request.AuthRequest;
import com.lanrodex.pluginlib.utils.LibConfig;
import com.lanrodex.pluginlib.utils.SelfServiceAction;

import java.util.List;
import java.util.Map;

public class ConfirmActionProcess extends BaseActionProcess {

    public ConfirmActionProcess() {
    }

    @Override
    public void setTransactionList(List<Integer> transactionIdList)
            throws InvalidActionDefinitionException {
        // Stored without any checks, so null, empty and many-id lists are all accepted here; only
        // null is caught later, by getRequest.
        mTransactionIds = transactionIdList;
    }

    /**
     * A null or empty map passes. Neither case stores anything, so mData stays null.
     */
    public void setData(Map<Integer, Object> data) throws InvalidActionDefinitionException {
        if (data != null && data.size() > 0) {
            throw new InvalidActionDefinitionException(
                    BaseActionProcess.INVALID_DATA_MAP);
        }
    }

    @Override
    public AuthRequest getRequest() throws InvalidActionDefinitionException {
        // Throws when setTransactionList was never called or was given null.
        if (mTransactionIds == null) {
            throw new InvalidActionDefinitionException(
                    BaseActionProcess.INVALID_ID_LIST);
        }

        return new SelfServiceActionApiRequest(SelfServiceAction.CONFIRM,
                LibConfig.instance().getLcid(), new BaseTransactionActionEntity(mTransactionIds));
    }

}
