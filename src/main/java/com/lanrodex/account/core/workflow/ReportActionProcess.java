/*
 * Sends a REJECT self-service action. It takes at most one transaction id and no data, and
 * ActionType.REJECT is what builds this class.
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

public class ReportActionProcess extends BaseActionProcess {

    @Override
    public void setTransactionList(List<Integer> transactionIdList)
            throws InvalidActionDefinitionException {
        // The list must not be null. An empty list passes this check and is stored, so the request
        // it produces can carry no ids at all.
        if (transactionIdList.size() > 1) {
            throw new InvalidActionDefinitionException(
                    BaseActionProcess.INVALID_MULTIPLE_ELEMENTS_LIST);
        }

        mTransactionIds = transactionIdList;

    }

    public void setData(Map<Integer, Object> data) throws InvalidActionDefinitionException {
        // A null or empty map passes without being stored.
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
            request = new SelfServiceActionApiRequest(SelfServiceAction.REJECT,
                    LibConfig.instance().getLcid(), new BaseTransactionActionEntity(mTransactionIds));
        }
        return request;
    }

}
