/*
 * Asks to view the e-tickets of one transaction. It keeps a single-id list, refuses data entries,
 * and wraps the id in a VIEW_E_TICKETS self-service request.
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

public class ViewETicketsProcess extends BaseActionProcess {

    @Override
    public void setTransactionList(List<Integer> transactionIdList)
            throws InvalidActionDefinitionException {
        // Unlike the other single-id actions, this one tells the two failures apart. Null or empty
        // lists get the generic id-list message, and only a list of two or more ids gets the
        // single-element message; for example, [] fails here and [3, 4] fails in the branch below.
        if (transactionIdList == null || transactionIdList.size() == 0) {
            throw new InvalidActionDefinitionException(
                    BaseActionProcess.INVALID_ID_LIST);
        } else if (transactionIdList.size() > 1) {
            throw new InvalidActionDefinitionException(
                    BaseActionProcess.INVALID_MULTIPLE_ELEMENTS_LIST);
        }

        // Reached only with exactly one id, so the field is either null or holds one id.
        mTransactionIds = transactionIdList;
    }

    @Override
    public void setData(Map<Integer, Object> data) throws InvalidActionDefinitionException {
        // A non-empty map throws; a null or empty map passes and is not stored.
        if (data != null && data.size() > 0) {
            throw new InvalidActionDefinitionException(
                    BaseActionProcess.INVALID_DATA_MAP);
        }
    }

    @Override
    public AuthRequest getRequest() throws InvalidActionDefinitionException {
        // When no list was stored, this returns null instead of throwing, so a caller gets null
        // rather than an exception.
        SelfServiceActionApiRequest request = null;

        if (mTransactionIds != null) {
            request = new SelfServiceActionApiRequest(SelfServiceAction.VIEW_E_TICKETS,
                    LibConfig.instance().getLcid(), new BaseTransactionActionEntity(mTransactionIds));
        }
        return request;
    }

}
