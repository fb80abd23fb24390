package com.lanrodex.api.request.Private.internal;

import com.lanrodex.api.boundary.LanrodexApiPrivate;
import com.lanrodex.api.entity.request.ActionEnterTrackingDataEntity;
import com.lanrodex.api.entity.request.BaseTransactionActionEntity;
import com.lanrodex.api.entity.response.LanrodexActionResponseEntity;
import com.lanrodex.api.response.SelfServiceActionApiResponse;
import com.lanrodex.pluginlib.entity.QueryParam;
import com.lanrodex.pluginlib.request.ApiAuthRequest;
import com.lanrodex.pluginlib.utils.LibConfig;
import com.lanrodex.pluginlib.utils.SelfServiceAction;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * SelfServiceActionRequestTrackingNumberPut. Enter tracking number action
 */
class SelfServiceActionRequestTrackingNumberPut extends ApiAuthRequest {

    /**
     * method name
     */
    public static final String METHOD_NAME = "putDeliveryTrackingNumber";

    /**
     * method for the API call
     */
    private static Method METHOD;

    /**
     * current entity
     */
    private ActionEnterTrackingDataEntity mEntity;

    /**
     * current Delivery Action
     */
    private int mActionId;

    /**
     * init the method
     */
    static {
        try {
            // This method takes no separate transaction id. Its types (int, entity, String) match
            // the getMethodParams order: lcid, mEntity, Authorization header.
            METHOD = LanrodexApiPrivate.class.getMethod(METHOD_NAME, Integer.TYPE, ActionEnterTrackingDataEntity.class, String.class);
        } catch (NoSuchMethodException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * method constructor
     * @param action
     * @param transactionId
     * @param entity
     */
    public SelfServiceActionRequestTrackingNumberPut(final SelfServiceAction action, int transactionId, BaseTransactionActionEntity entity) {
        super();
        this.mVerb = "PUT";
        // The action argument is not used. The action id is always 17 and reaches the response
        // through setActionId.
        mActionId = 17;
        // This builds the request body from the transaction id and the caller's data map.
        // getMethodParams sends that body, not the original entity.
        getActionEnterTrackingDataEntity(entity, transactionId);

        init();
    }

    /**
     * @see com.lanrodex.pluginlib.request.ApiAuthRequest#getMethodParams
     */
    @Override
    public Object[] getMethodParams(String authorization) {
        return new Object[]{
                LibConfig.instance().getLcid(),
                mEntity,
                authorization
        };
    }

    /**
     * Map the urls
     */
    private Map<String, String> urlMapping() {
        // The map is left empty because the URL has no placeholders; the transaction id travels
        // inside mEntity.
        Map<String, String> urlMap = new HashMap<String, String>();

        params = new HashMap<String, QueryParam>();
        QueryParam qparam = new QueryParam("lcid", String.valueOf(LibConfig.instance().getLcid()));
        params.put(qparam.name, qparam);

        return urlMap;
    }

    /**
     * Init all values
     */
    private void init() {
        mPagingType = PAGING_TYPE_NONE;
        mCallMethod = METHOD;
        mResponseType = new SelfServiceActionApiResponse();
        ((SelfServiceActionApiResponse)mResponseType).setActionId(mActionId);
        mApiResponseType = new LanrodexActionResponseEntity();

        mUrl = "/PrivateInternal/Delivery/TrackingNumber";
        mUrlMap = urlMapping();
        scope = "API.Private";
    }

    /**
     * Create the tracking data entity and store it in mEntity
     * @param entity contains action data
     * @param transactionId
     */
    private void getActionEnterTrackingDataEntity(BaseTransactionActionEntity entity, int transactionId) {
        // mEntity always carries the transaction id, which is 0 when the wrapper found no ids. The
        // tracking number is set only when the data map holds KEY_TRACKING_NUMBER, and that value
        // must be a String or the cast throws. A null entity or null data map leaves the tracking
        // number unset.
        mEntity = new ActionEnterTrackingDataEntity();
        mEntity.setTransactionId(transactionId);
        if (entity != null && entity.getDataMap() != null) {
            if (entity.getDataMap().containsKey(BaseTransactionActionEntity.KEY_TRACKING_NUMBER)) {
                mEntity.setTrackingNumber((String) entity.getDataMap().get(BaseTransactionActionEntity.KEY_TRACKING_NUMBER));
            }
        }
    }
}
