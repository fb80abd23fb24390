/*
 * Fetches the options for one courier. No transaction ids are allowed, the data map must hold a
 * non-zero courier id, and that map becomes the payload of a COURIER_OPTIONS self-service request.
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

public class CourierOptionsProcess extends BaseActionProcess {

    @Override
    public void setTransactionList(List<Integer> transactionIdList)
            throws InvalidActionDefinitionException {
        // Stricter than CourierDetailsProcess, because an empty but non-null list is refused too.
        if (transactionIdList != null) {
            throw new InvalidActionDefinitionException(
                    BaseActionProcess.INVALID_ID_LIST);
        }

    }

    @Override
    public void setData(Map<Integer, Object> data)
            throws InvalidActionDefinitionException {
        // The map must not be null. A key that is present but maps to a value that is not an
        // Integer throws ClassCastException at the cast below.
        if (!data.containsKey(BaseTransactionActionEntity.KEY_COURIER_ID)) {
            throw new InvalidActionDefinitionException(
                    BaseActionProcess.INVALID_MISSING_COURIER_ID);
        }

        // For example, {KEY_COURIER_ID: 0} fails here with the same message as a missing key,
        // while {KEY_COURIER_ID: 5} passes. Any other keys in the map are kept and sent along.
        if ((Integer) data.get(BaseTransactionActionEntity.KEY_COURIER_ID) == 0) {
            throw new InvalidActionDefinitionException(
                    BaseActionProcess.INVALID_MISSING_COURIER_ID);
        }

        this.mData = data;

    }

    @Override
    public AuthRequest getRequest() throws InvalidActionDefinitionException {
        if (mTransactionIds != null) {
            throw new InvalidActionDefinitionException(
                    BaseActionProcess.INVALID_ID_LIST);
        }

        // The entity carries no ids. The map is the one setData last stored, or null if setData
        // never got this far.
        BaseTransactionActionEntity actionEntity = new BaseTransactionActionEntity(null);
        actionEntity.setDataMap(mData);
        return new SelfServiceActionApiRequest(SelfServiceAction.COURIER_OPTIONS,
                LibConfig.instance().getLcid(), actionEntity);

    }

}
