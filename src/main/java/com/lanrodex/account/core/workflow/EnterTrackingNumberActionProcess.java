/*
 * Records a tracking number for a single transaction. The id list must hold exactly one id, and
 * the data map must map the tracking-number key to a non-null value. Both go into an
 * ENTER_TRACKING_NUMBER self-service request.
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

public class EnterTrackingNumberActionProcess extends BaseActionProcess {

    @Override
    public void setTransactionList(List<Integer> transactionIdList)
            throws InvalidActionDefinitionException {
        // A list of 0 or 2 ids fails the same way as null does, with the generic id-list message
        // rather than the single-element one.
        if (transactionIdList == null || transactionIdList.size() != 1) {
            throw new InvalidActionDefinitionException(
                    BaseActionProcess.INVALID_ID_LIST);
        }

        mTransactionIds = transactionIdList;
    }

    @Override
    public void setData(Map<Integer, Object> data) throws InvalidActionDefinitionException {
        // Only presence and non-null are checked, so the value's type and content go out
        // unchanged. The map itself must be non-null.
        if (!data.containsKey(BaseTransactionActionEntity.KEY_TRACKING_NUMBER) ||
                data.get(BaseTransactionActionEntity.KEY_TRACKING_NUMBER) == null) {
            throw new InvalidActionDefinitionException(
                    BaseActionProcess.INVALID_MISSING_TRACKING_NUMBER);
        }

        this.mData = data;


    }

    @Override
    public AuthRequest getRequest() throws InvalidActionDefinitionException {
        // Covers the case where setTransactionList was never called, since that method stores a
        // list only after its check passes.
        if (mTransactionIds == null) {
            throw new InvalidActionDefinitionException(
                    BaseActionProcess.INVALID_ID_LIST);
        }

        // Unlike the actions that send ids only, this entity carries both the single id and the
        // data map.
        BaseTransactionActionEntity actionEntity = new BaseTransactionActionEntity(mTransactionIds);
        actionEntity.setDataMap(mData);
        return new SelfServiceActionApiRequest(SelfServiceAction.ENTER_TRACKING_NUMBER,
                LibConfig.instance().getLcid(), actionEntity);
    }

}
