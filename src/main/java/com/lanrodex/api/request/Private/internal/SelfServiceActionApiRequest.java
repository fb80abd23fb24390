package com.lanrodex.api.request.Private.internal;

import com.lanrodex.api.entity.request.BaseTransactionActionEntity;
import com.lanrodex.pluginlib.entity.QueryParam;
import com.lanrodex.pluginlib.request.ApiAuthRequest;
import com.lanrodex.pluginlib.response.Response;
import com.lanrodex.pluginlib.utils.SelfServiceAction;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

/**
 * SelfServiceActionApiRequest. Picks a sub request depending on the action and delegates to it.
 */
public class SelfServiceActionApiRequest extends ApiAuthRequest {

    /**
     * These path segments are package-visible so the sub requests can share them.
     */
    protected static final String PATH_DELIVERY_INSTRUCTIONS = "Instructions";
    protected static final String PATH_DROP_OFF_INSTRUCTIONS = "DropOffInstructions";
    protected static final String PATH_BUYER_ADDRESS_ACTION = "BuyerAddress";

    /**
     * SelfServiceActionRequestSimplePost uses these as both the {ACTION} URL segment and the first
     * argument of its reflected method.
     */
    protected static final String PATH_CONFIRM_ACTION = "Confirm";
    protected static final String PATH_REJECT_ACTION = "Reject";

    /**
     * All overridden getters and setters forward to this object rather than to this instance's own
     * inherited fields.
     */
    private ApiAuthRequest mSubRequest;

    /**
     * base constructor
     */
    public SelfServiceActionApiRequest() {
        super();
    }

    /**
     * method constructor
     * @param action
     * @param lcid unused
     * @param baseTransactionActionEntity entity filled from transaction
     */
    public SelfServiceActionApiRequest(SelfServiceAction action, int lcid, BaseTransactionActionEntity baseTransactionActionEntity) {
        super();
        // The sub request is chosen once, here. No other code sets it, so the action is fixed for
        // the life of this request.
        setSubRequest(action, baseTransactionActionEntity);
    }

    /**
     * Confirm and reject post the whole entity. Entering a tracking number sends the first
     * transaction id and also reads the entity's data map. The other actions send only the first
     * transaction id.
     */
    private void setSubRequest(SelfServiceAction action, BaseTransactionActionEntity baseTransactionActionEntity) {
        if (action == SelfServiceAction.CONFIRM || action == SelfServiceAction.REJECT) {
            mSubRequest = new SelfServiceActionRequestSimplePost(action, baseTransactionActionEntity);
            // mVerb is not forwarded by any override here, so each branch copies it from the sub
            // request.
            mVerb = mSubRequest.mVerb;
        } else if (action == SelfServiceAction.VIEW_BUYER_ADDRESS || action == SelfServiceAction.DELIVERY_INSTRUCTIONS
                || action == SelfServiceAction.DROPOFF_INSTRUCTIONS) {
            mSubRequest = new SelfServiceActionRequestDeliveryGet(action, getFirstTransactionId(baseTransactionActionEntity));
            mVerb = mSubRequest.mVerb;
        } else if (action == SelfServiceAction.TRACK_SHIPMENT) {
            mSubRequest = new SelfServiceActionRequestTrackingNumberGet(action, getFirstTransactionId(baseTransactionActionEntity));
            mVerb = mSubRequest.mVerb;
        } else if (action == SelfServiceAction.ENTER_TRACKING_NUMBER) {
            mSubRequest = new SelfServiceActionRequestTrackingNumberPut(action, getFirstTransactionId(baseTransactionActionEntity), baseTransactionActionEntity);
            mVerb = mSubRequest.mVerb;
        } else if (action == SelfServiceAction.VIEW_E_TICKETS) {
            mSubRequest = new SelfServiceActionRequestETicketsGet(action, getFirstTransactionId(baseTransactionActionEntity));
            mVerb = mSubRequest.mVerb;
        }
    }


    /**
     * @return params for the current action
     */
    @Override
    public Object[] getMethodParams(String authorization) {
        // The header is passed through unchanged. The sub request decides the order and types of
        // the arguments, which must match its reflected method.
        return mSubRequest.getMethodParams(authorization);
    }

    /**
     * @return PagingType for the current action
     */
    @Override
    public int getPagingType() {
        return mSubRequest.getPagingType();
    }

    /**
     * Set the PagingType for the current action
     */
    @Override
    public void setPagingType(int pagingType) {
        mSubRequest.setPagingType(pagingType);
    }

    /**
     * @return CallMethod for the current action
     */
    @Override
    public Method getCallMethod() {
        return mSubRequest.getCallMethod();
    }

    /**
     * Set the CallMethod for the current action
     */
    @Override
    public void setCallMethod(Method callMethod) {
        mSubRequest.setCallMethod(callMethod);
    }

    /**
     * Set the MethodParams for the current action
     */
    @Override
    public void setMethodParams(Object[] methodParams) {
        mSubRequest.setMethodParams(methodParams);
    }

    /**
     * @return ResponseType for the current action
     */
    @Override
    public Response getResponseType() {
        return mSubRequest.getResponseType();
    }

    /**
     * Set the ResponseType for the current action
     */
    @Override
    public void setResponseType(Response responseType) {
        mSubRequest.setResponseType(responseType);
    }

    /**
     * @return ApiResponseType for the current action
     */
    @Override
    public Object getApiResponseType() {
        return mSubRequest.getApiResponseType();
    }

    /**
     * Set the mApiResponseType for the current action
     */
    @Override
    public void setApiResponseType(Object mApiResponseType) {
        mSubRequest.setApiResponseType(mApiResponseType);
    }

    /**
     * @return url for the current action
     */
    @Override
    public String getUrl() {
        return mSubRequest.getUrl();
    }

    /**
     * Set the url for the current action
     */
    @Override
    public void setUrl(String url) {
        mSubRequest.setUrl(url);
    }

    /**
     * @return urlMap for the current action
     */
    @Override
    public Map<String, String> getUrlMap() {
        return mSubRequest.getUrlMap();
    }

    /**
     * Set the urlMap for the current action
     */
    @Override
    public void setUrlMap(Map<String, String> urlMap) {
        mSubRequest.setUrlMap(urlMap);
    }

    /**
     * @return params for the current action
     */
    @Override
    public Map<String, QueryParam> getParams() {
        return mSubRequest.getParams();
    }

    /**
     * Set the params for the current action
     */
    @Override
    public void setParams(Map<String, QueryParam> params) {
        mSubRequest.setParams(params);
    }

    /**
     * @return scope for the current action
     */
    @Override
    public String getScope() {
        return mSubRequest.getScope();
    }

    /**
     * Set the scope for the current action
     */
    @Override
    public void setScope(String scope) {
        mSubRequest.setScope(scope);
    }

    /**
     * Check BaseTransactionActionEntity is not null, return the first TransactionId back.
     * else return 0;
     * @param baseTransactionActionEntity
     * @return first transactionId in the entity
     */
    private int getFirstTransactionId(final BaseTransactionActionEntity baseTransactionActionEntity) {
        // Returns 0 when the entity is null or its id list is empty, and callers pass that 0 on as
        // the transaction id. When the entity is present, its id list must be non-null. Example:
        // ids [501, 502] give 501.
        int id = 0;
        if (baseTransactionActionEntity != null) {
            System.out.println("FIRST TRANSACTION ID: entity not null: " + baseTransactionActionEntity.toString());
            List<Integer> ids =  baseTransactionActionEntity.getTransactionIds();
            int size = ids.size();
            if (size > 0) {
                int i = 0;
                id = ids.get(i);
            }
        }
        return id;
    }
}
