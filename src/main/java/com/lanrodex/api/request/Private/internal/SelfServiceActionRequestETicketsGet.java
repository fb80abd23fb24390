/*
 * Builds a GET request that fetches the e-tickets of one transaction. The constructor stores the
 * id and fixes the verb and action id, then init sets the shared reflected method, the response
 * objects, the URL, the URL map and the lcid query param. getMethodParams supplies the reflected
 * call's arguments when the request runs.
 */
package com.lanrodex.api.request.Private.internal;

import com.lanrodex.api.boundary.LanrodexApiPrivate;
import com.lanrodex.api.entity.response.LanrodexETicketsResponse;
import com.lanrodex.api.response.SelfServiceActionApiResponse;
import com.lanrodex.pluginlib.entity.QueryParam;
import com.lanrodex.pluginlib.request.ApiAuthRequest;
import com.lanrodex.pluginlib.utils.LibConfig;
import com.lanrodex.pluginlib.utils.SelfServiceAction;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * SelfServiceActionRequestETicketsGet. Get e-tickets step
 */
class SelfServiceActionRequestETicketsGet extends ApiAuthRequest {

    /**
     * method name
     */
    public static final String METHOD_NAME = "viewETickets";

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


    /**
     * init the method
     */
    static {
        try {
            // Resolved once at class load. The types (int, int, String) must match the
            // getMethodParams order: lcid, transaction id, Authorization header.
            METHOD = LanrodexApiPrivate.class.getMethod(METHOD_NAME, Integer.TYPE, Integer.TYPE, String.class);
        } catch (NoSuchMethodException ex) {
            // If the lookup fails, the trace is printed and METHOD stays null, and init copies
            // that null into mCallMethod.
            ex.printStackTrace();
        }
    }

    /**
     * method constructor
     * @param action
     * @param transactionId
     */
    public SelfServiceActionRequestETicketsGet(final SelfServiceAction action, int transactionId) {
        super();
        this.mTransactionId = transactionId;
        this.mVerb = "GET";
        // This request always uses id 34, which init passes to the response object.
        this.mActionId = 34;
        init();
    }

    /**
     * @see com.lanrodex.pluginlib.request.ApiAuthRequest#getMethodParams
     */
    @Override
    public Object[] getMethodParams(String authorization) {
        // lcid is read from LibConfig on every call, but the lcid query param was captured once in
        // urlMapping, so a later lcid change reaches only these arguments.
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
        // Transaction id 4711 gives the entry "4711"; an id of 0 gives "0".
        urlMap.put("{TRANSACTION_ID}", String.valueOf(mTransactionId));

        // This replaces the inherited params map, leaving lcid as the only query param.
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
        mApiResponseType = new LanrodexETicketsResponse();

        mUrl = "/PrivateInternal/ETickets/ByTransactionId/{TRANSACTION_ID}";
        // urlMapping needs mTransactionId, which the constructor sets before calling init.
        mUrlMap = urlMapping();
        scope = "API.Private";
    }
}
