/*
 * Shared base for the action workflows. It holds the transaction id list and the data map that
 * subclasses store while validating, exposes them through the ActionProcess getters, and leaves
 * setData, setTransactionList and getRequest to each subclass and its own rules. The String
 * constants are the messages subclasses pass to InvalidActionDefinitionException.
 */
package com.lanrodex.account.core.workflow;

import com.lanrodex.account.core.Exception.InvalidActionDefinitionException;
import com.lanrodex.pluginlib.request.AuthRequest;
import com.lanrodex.pluginlib.response.Response;

import java.util.List;
import java.util.Map;

public abstract class BaseActionProcess implements ActionProcess {
    public static final String INVALID_ACTION = "Invalid action";
    public static final String INVALID_ID_LIST = "Id List not supported";
    public static final String INVALID_DATA_MAP = "Data  map not supported";
    public static final String INVALID_MULTIPLE_ELEMENTS_LIST = "Id List should have a single element";
    public static final String INVALID_MISSING_TRACKING_NUMBER = "tracking number required";
    public static final String INVALID_MISSING_COURIER_ID = "courierId required";
    public static final String INVALID_MISSING_ADDRESS_ID = "addressId is required";
    public static final String INVALID_MISSING_DATE = "date is required";

    public static final String UNSUCCESFUL_SELF_SERVICE_ACTION = "Action Unsuccesful";
    public static final String INVALID_RESPONSE_TYPE = "Invalid response type";
    public static final String INVALID_NULL_RESULT = "Result is null";
    public static final String INVALID_EMPTY_RESULT = "Result is empty";
    public static final String INVALID_EMPTY_DATE_LIST = "Date list is empty";
    public static final String INVALID_EMPTY_ADDRESS_LIST = "Address list is empty";
    public static final String INVALID_EMPTY_IMAGE_URL_LIST = "Image URL list is empty";
    /**
     * No assignment appears in this class or in the subclasses here, so getActionId reports the
     * int default 0 for them.
     */
    protected int mActionId;
    /**
     * Stays null until a subclass's setTransactionList stores a list; several getRequest
     * implementations test it to learn whether that happened.
     */
    protected List<Integer> mTransactionIds;
    /**
     * Stays null unless a subclass's setData stores the map; the subclasses that only accept an
     * empty map never store it, so it stays null for them.
     */
    protected Map<Integer, Object> mData;

    /**
     * Package-private, so only classes in this package can extend it, such as those that
     * ActionType builds.
     */
    BaseActionProcess() {
    }

    @Override
    public List<Integer> getTransactionList() {
        return mTransactionIds;
    }

    public Map<Integer, Object> getDataMap() {
        return mData;
    }

    /**
     * Gives null both for an absent key and for a key mapped to null, so callers cannot tell the
     * two apart. A map must already have been stored, because mData starts out null.
     */
    public Object getDataVale(Integer id) {
        return mData.containsKey(id) ? mData.get(id) : null;
    }


    @Override
    public int getActionId() {
        return mActionId;
    }


    /**
     * Does nothing by default; none of the subclasses here override it.
     */
    @Override
    public void handleResponse(Response response) {

    }

    public abstract void setData(Map<Integer, Object> data) throws InvalidActionDefinitionException;

    public abstract void setTransactionList(List<Integer> transactionIdList)
            throws InvalidActionDefinitionException;

    public abstract AuthRequest getRequest() throws InvalidActionDefinitionException;
}
