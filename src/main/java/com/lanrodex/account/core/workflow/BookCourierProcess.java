/*
 * Books a courier. It accepts no transaction ids and requires three entries in the data map: a
 * non-zero courier id, a non-zero address id and a non-null date. That map becomes the payload of
 * a BOOK_COURIER self-service request, and getRequest sends whatever map setData last stored.
 */
package com.lanrodex.account.core.workflow;

import com.lanrodex.account.core.Exception.InvalidActionDefinitionException;
import com.lanrodex.api.entity.request.BaseTransactionActionEntity;
import com.lanrodex.api.request.Private.internal.SelfServiceActionApiRequest;
import com.lanrodex.pluginlib.request.AuthRequest;
import com.lanrodex.pluginlib.utils.LibConfig;
import com.lanrodex.pluginlib.utils.SelfServiceAction;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class BookCourierProcess extends BaseActionProcess {


    /**
     * Refuses any non-null list, even an empty one. Passing null leaves mTransactionIds null,
     * which getRequest expects.
     */
    @Override
    public void setTransactionList(List<Integer> transactionIdList)
            throws InvalidActionDefinitionException {
        if (transactionIdList != null) {
            throw new InvalidActionDefinitionException(
                    BaseActionProcess.INVALID_ID_LIST);
        }

    }

    /**
     * The checks run in the order courier, address, date and stop at the first failure. The map
     * must be non-null, and both ids must be Integer values, because the casts unbox them before
     * the comparison with 0.
     */
    @Override
    public void setData(Map<Integer, Object> data)
            throws InvalidActionDefinitionException {
        if (!data.containsKey(BaseTransactionActionEntity.KEY_COURIER_ID)) {
            throw new InvalidActionDefinitionException(
                    BaseActionProcess.INVALID_MISSING_COURIER_ID);
        }

        if ((Integer) data.get(BaseTransactionActionEntity.KEY_COURIER_ID) == 0) {
            throw new InvalidActionDefinitionException(
                    BaseActionProcess.INVALID_MISSING_COURIER_ID);
        }

        // The map is stored as soon as the courier check passes, so a later failing address or
        // date check still leaves it assigned.
        this.mData = data;

        if (!data.containsKey(BaseTransactionActionEntity.KEY_BOOK_COURIER_ADDRESS_ID)) {
            throw new InvalidActionDefinitionException(
                    BaseActionProcess.INVALID_MISSING_ADDRESS_ID);
        }

        // For example, an address id of 0 fails here with the same message as a missing key.
        if ((Integer) data.get(BaseTransactionActionEntity.KEY_BOOK_COURIER_ADDRESS_ID) == 0) {
            throw new InvalidActionDefinitionException(
                    BaseActionProcess.INVALID_MISSING_ADDRESS_ID);
        }

        this.mData = data;

        if (!data.containsKey(BaseTransactionActionEntity.KEY_BOOK_COURIER_DATE)) {
            throw new InvalidActionDefinitionException(
                    BaseActionProcess.INVALID_MISSING_DATE);
        }

        // A non-null value that is not a Date throws ClassCastException at this cast instead of
        // the validation exception.
        if ((Date) data.get(BaseTransactionActionEntity.KEY_BOOK_COURIER_DATE) == null) {
            throw new InvalidActionDefinitionException(
                    BaseActionProcess.INVALID_MISSING_DATE);
        }

        this.mData = data;

    }

    @Override
    public AuthRequest getRequest() throws InvalidActionDefinitionException {
        if (mTransactionIds != null) {
            throw new InvalidActionDefinitionException(
                    BaseActionProcess.INVALID_ID_LIST);
        }

        // The entity carries no ids; everything this request needs travels in the data map.
        BaseTransactionActionEntity actionEntity = new BaseTransactionActionEntity(null);
        actionEntity.setDataMap(mData);
        return new SelfServiceActionApiRequest(SelfServiceAction.BOOK_COURIER,
                LibConfig.instance().getLcid(), actionEntity);
    }

}
