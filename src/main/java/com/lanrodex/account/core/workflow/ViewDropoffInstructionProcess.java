/*
 * Asks for the drop-off instructions of one transaction. It keeps a single-id list, refuses data
 * entries, and wraps the id in a DROPOFF_INSTRUCTIONS self-service request.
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

public class ViewDropoffInstructionProcess extends BaseActionProcess {

    @Override
    public void setTransactionList(List<Integer> transactionIdList)
            throws InvalidActionDefinitionException {
        // Null, empty and multi-id lists all fail with the single-element message; for example,
        // [5] passes while [5, 6] does not.
        if (transactionIdList == null || transactionIdList.size() != 1) {
            throw new InvalidActionDefinitionException(
                    BaseActionProcess.INVALID_MULTIPLE_ELEMENTS_LIST);
        }

        // Stored only when the check passes, so a failed call leaves the earlier value unchanged.
        mTransactionIds = transactionIdList;
    }

    @Override
    public void setData(Map<Integer, Object> data) throws InvalidActionDefinitionException {
        // A non-empty map throws; a null or empty map passes and is not kept.
        if (data != null && data.size() > 0) {
            throw new InvalidActionDefinitionException(
                    BaseActionProcess.INVALID_DATA_MAP);
        }
    }

    @Override
    public AuthRequest getRequest() throws InvalidActionDefinitionException {
        // Throws when setTransactionList has not yet stored a list.
        if (mTransactionIds == null) {
            throw new InvalidActionDefinitionException(
                    BaseActionProcess.INVALID_ID_LIST);
        }

        return new SelfServiceActionApiRequest(
                SelfServiceAction.DROPOFF_INSTRUCTIONS,
                LibConfig.instance().getLcid(), new BaseTransactionActionEntity(mTransactionIds));
    }

}
