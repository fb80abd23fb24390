/*
 * Builds a GET request for the shipment tracking of one transaction. The constructor stores the id
 * and fixes the verb and action id, then init sets the shared reflected method, the response
 * objects and the URL, and calls urlMapping for the {TRANSACTION_ID} entry and the lcid query
 * param. getMethodParams later supplies the reflected call's arguments.
 */
package com.lanrodex.api.request.Private.internal;

import com.lanrodex.api.boundary.LanrodexApiPrivate;
import com.lanrodex.api.entity.response.LanrodexActionTrackShipmentResponseEntity;
import com.lanrodex.api.response.SelfServiceActionApiResponse;
import com.lanrodex.pluginlib.entity.QueryParam;
import com.lanrodex.pluginlib.request.ApiAuthRequest;
import com.lanrodex.pluginlib.utils.LibConfig;
import com.lanrodex.pluginlib.utils.SelfServiceAction;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * SelfServiceActionRequestTrackingNumberGet. Track shipment step
 */
class SelfServiceActionRequestTrackingNumberGet extends ApiAuthRequest {

    /**
     * method name
     */
    public static final String METHOD_NAME = "getTrackShipment";

    /**
     * method for the API call
     */
    private static Method METHOD;

    /**
     * current Action
     */
    private int mActionId;

    /**
     * current transaction id
     */
    private int mTransactionId;

    private String mPath;


    /**
     * init the method
     */
    static {
        try {
            // Resolved once at class load. The types (int, int, String) must match the
            // getMethodParams order: lcid, transaction id, Authorization header.
            METHOD = LanrodexApiPrivate.class.getMethod(METHOD_NAME, Integer.TYPE, Integer.TYPE, String.class);
        } catch (NoSuchMethodException ex) {
            // If the lookup fails, the trace is printed and METHOD stays null, which init copies
            // into mCallMethod.
            ex.printStackTrace();
        }
    }

    /**
     * method constructor
     * @param action
     * @param transactionId
     */
    public SelfServiceActionRequestTrackingNumberGet(final SelfServiceAction action, int transactionId) {
        super();
        this.mTransactionId = transactionId;
        this.mVerb = "GET";
        // This request always uses id 33, which init passes to the response object.
        this.mActionId = 33;
        init();
    }

    /**
     * @see com.lanrodex.pluginlib.request.ApiAuthRequest#getMethodParams
     */
    @Override
    public Object[] getMethodParams(String authorization) {
        // lcid is read from LibConfig on every call, while the lcid query param was fixed when
        // urlMapping ran at construction.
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
        // Transaction id 4711 gives the entry "4711"; the 0 that the dispatcher passes when it
        // finds no id gives "0".
        urlMap.put("{TRANSACTION_ID}", String.valueOf(mTransactionId));

        // This replaces the inherited params map, so lcid is the only query param.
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
        mApiResponseType = new LanrodexActionTrackShipmentResponseEntity();

        mUrl = "/PrivateInternal/Delivery/TrackShipment/{TRANSACTION_ID}";
        // urlMapping reads mTransactionId, so it relies on the constructor having set the id
        // before init.
        mUrlMap = urlMapping();
        scope = "API.Private";
    }
}
