/*
 * Asks for courier details. It takes no transaction ids and no data, and builds a COURIER_DETAILS
 * self-service request with a null payload.
 */
package com.lanrodex.account.core.workflow;

import com.lanrodex.account.core.Exception.InvalidActionDefinitionException;
import com.lanrodex.api.request.Private.internal.SelfServiceActionApiRequest;
import com.lanrodex.pluginlib.request.AuthRequest;
import com.lanrodex.pluginlib.utils.LibConfig;
import com.lanrodex.pluginlib.utils.SelfServiceAction;

import java.util.List;
import java.util.Map;

public class CourierDetailsProcess extends BaseActionProcess {

    @Override
    public void setTransactionList(List<Integer> transactionIdList)
            throws InvalidActionDefinitionException {
        // Both null and an empty list pass; nothing is stored in either case.
        if (transactionIdList != null && transactionIdList.size() > 0) {
            throw new InvalidActionDefinitionException(
                    BaseActionProcess.INVALID_ID_LIST);
        }
    }

    @Override
    public void setData(Map<Integer, Object> data)
            throws InvalidActionDefinitionException {
        // Follows the same rule as the ids: a null or empty map passes and is not kept.
        if (data != null && data.size() > 0) {
            throw new InvalidActionDefinitionException(
                    BaseActionProcess.INVALID_DATA_MAP);
        }
    }

    @Override
    public AuthRequest getRequest() throws InvalidActionDefinitionException {
        // Uses nothing from the setters, so the request is the same whether or not they were
        // called.
        return new SelfServiceActionApiRequest(SelfServiceAction.COURIER_DETAILS,
                LibConfig.instance().getLcid(), null);
    }

}
