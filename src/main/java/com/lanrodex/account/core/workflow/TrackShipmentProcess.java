/*
 * Tracks the shipment of exactly one transaction. It stores a one-element id list, allows no data,
 * and sends the id in a TRACK_SHIPMENT self-service request.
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

public class TrackShipmentProcess extends BaseActionProcess {

    @Override
    public void setTransactionList(List<Integer> transactionIdList)
            throws InvalidActionDefinitionException {
        // Null, empty and multi-id lists all fail with the single-element message. For example,
        // [7] passes and [7, 8] fails.
        if (transactionIdList == null || transactionIdList.size() != 1) {
            throw new InvalidActionDefinitionException(
                    BaseActionProcess.INVALID_MULTIPLE_ELEMENTS_LIST);
        }

        // Stored only after the check passes, so the field is either null or holds exactly one id.
        mTransactionIds = transactionIdList;
    }

    @Override
    public void setData(Map<Integer, Object> data) throws InvalidActionDefinitionException {
        // A null or empty map passes and is discarded.
        if (data != null && data.size() > 0) {
            throw new InvalidActionDefinitionException(
                    BaseActionProcess.INVALID_DATA_MAP);
        }
    }

    @Override
    public AuthRequest getRequest() throws InvalidActionDefinitionException {
        // Throws when no list was ever stored, including after a failed call to
        // setTransactionList.
        if (mTransactionIds == null) {
            throw new InvalidActionDefinitionException(
                    BaseActionProcess.INVALID_ID_LIST);
        }

        return new SelfServiceActionApiRequest(SelfServiceAction.TRACK_SHIPMENT,
                LibConfig.instance().getLcid(), new BaseTransactionActionEntity(mTransactionIds));
    }

}
