/*
 * Builds a GET request for one of three delivery actions on a single transaction, steered by an
 * integer action id chosen in the constructor. The constructor stores the transaction id and verb,
 * then init picks the URL and reflected method, tags the response with the action id, and builds
 * the URL map and the lcid query param. getMethodParams later supplies the reflected call's
 * arguments. Both reflected methods are looked up once, in the static block, and shared by every
 * instance.
 */
package com.lanrodex.api.request.Private.internal;

import com.lanrodex.api.boundary.LanrodexApiPrivate;
import com.lanrodex.api.entity.response.LanrodexActionAddressResponseEntity;
import com.lanrodex.api.response.SelfServiceActionApiResponse;
import com.lanrodex.pluginlib.entity.QueryParam;
import com.lanrodex.pluginlib.request.ApiAuthRequest;
import com.lanrodex.pluginlib.utils.LibConfig;
import com.lanrodex.pluginlib.utils.SelfServiceAction;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * SelfServiceActionRequestDeliveryGet. Get DeliveryInstruction, BuyerAddress and DropOff step
 */
class SelfServiceActionRequestDeliveryGet extends ApiAuthRequest {

    /**
     * method name
     */
    public static final String METHOD_BUYER_ADDRESS_NAME = "getDeliveryBuyerAddressByTransactionId";

    /**
     * method for the API call
     */
    private static Method METHOD_BUYER_ADDRESS;

    /**
     * method name
     */
    public static final String METHOD_DROPOFF_NAME = "getDeliveryDropOffByTransactionId";

    /**
     * method for the API call
     */
    private static Method METHOD_DROPOFF;

    /**
     * current Action
     */
    private int mActionId;

    /**
     * current transaction id
     */
    private int mTransactionId;

    /**
     * init both method
     */
    static {
        // Resolved once when the class loads. The parameter types (int, int, String) must stay in
        // step with getMethodParams, which passes lcid, transaction id and Authorization header in that order.
        try {
            METHOD_BUYER_ADDRESS = LanrodexApiPrivate.class.getMethod(METHOD_BUYER_ADDRESS_NAME, Integer.TYPE, Integer.TYPE, String.class);
            METHOD_DROPOFF = LanrodexApiPrivate.class.getMethod(METHOD_DROPOFF_NAME, Integer.TYPE, Integer.TYPE, String.class);
        } catch (NoSuchMethodException ex) {
            // If a lookup fails, the trace is printed and class loading still completes; a field
            // not yet assigned stays null, so init would copy null into mCallMethod.
            ex.printStackTrace();
        }
    }

    /**
     * method constructor
     * @param action
     * @param transactionId
     */
    public SelfServiceActionRequestDeliveryGet(final SelfServiceAction action, int transactionId) {
        super();
        this.mTransactionId = transactionId;
        this.mVerb = "GET";
        // An action outside these three leaves mActionId at its default of 0.
        if (action == SelfServiceAction.VIEW_BUYER_ADDRESS) {
            this.mActionId = 16;
        }else if (action == SelfServiceAction.DELIVERY_INSTRUCTIONS) {
            this.mActionId = 18;
        } else if (action == SelfServiceAction.DROPOFF_INSTRUCTIONS) {
            this.mActionId = 20;
        }
        // init must run after mTransactionId and mActionId are set, because it reads both.
        init();
    }

    /**
     * @see com.lanrodex.pluginlib.request.ApiAuthRequest#getMethodParams
     */
    @Override
    public Object[] getMethodParams(String authorization) {
        // lcid is read from LibConfig on every call, while the lcid query param was fixed at
        // construction, so the two differ if the setting changes in between.
        return new Object[]{
            LibConfig.instance().getLcid(),
            mTransactionId,
            authorization
        };
    }

    /**
     * Map the urls
     */
    private Map<String, String> urlMapping() {
        Map<String, String> urlMap = new HashMap<String, String>();
        // The key matches the placeholder in mUrl; transaction id 4711 maps to "4711". When the
        // dispatcher finds a null entity or no ids, it passes 0, which maps to "0".
        urlMap.put("{TRANSACTION_ID}", String.valueOf(mTransactionId));

        // As a side effect, this replaces the inherited params map with a fresh one that holds
        // only lcid.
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
        // Only id 16 takes the buyer-address URL and method; every other id, 18 and 20 included,
        // takes the drop-off ones.
        if (mActionId == 16) {
            mUrl = "/PrivateInternal/Delivery/BuyerAddress/ByTransactionId/{TRANSACTION_ID}";
            mCallMethod = METHOD_BUYER_ADDRESS;
        } else {
            mUrl = "/PrivateInternal/Delivery/DropOffInstructions/{TRANSACTION_ID}";
            mCallMethod = METHOD_DROPOFF;
        }
        // mResponseType is typed as the base Response, so the action id is set through a cast to
        // the concrete type.
        mResponseType = new SelfServiceActionApiResponse();
        ((SelfServiceActionApiResponse)mResponseType).setActionId(mActionId);
        mApiResponseType = new LanrodexActionAddressResponseEntity();

        mUrlMap = urlMapping();
        scope = "API.Private";
    }
}
