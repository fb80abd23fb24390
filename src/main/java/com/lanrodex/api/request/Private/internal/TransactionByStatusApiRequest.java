/*
 * Builds an authenticated GET request that lists transactions filtered by one status id. The
 * private API method it runs is looked up once by reflection. The two-argument constructor stores
 * the status, then init fills the inherited fields: paging mode, call method, response holders,
 * URL template, placeholder map and the API.Private scope. urlMapping returns the {STATUS_ID}
 * substitution and replaces params with a map holding only lcid. getMethodParams assembles the
 * reflective call's arguments and reads an optional page entry from params.
 */
package com.lanrodex.api.request.Private.internal;

import com.lanrodex.api.boundary.LanrodexApiPrivate;
import com.lanrodex.api.entity.response.LanrodexTransactionList;
import com.lanrodex.api.response.TransactionListApiResponse;
import com.lanrodex.pluginlib.entity.QueryParam;
import com.lanrodex.pluginlib.request.ApiAuthRequest;
import com.lanrodex.pluginlib.utils.LibConfig;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class TransactionByStatusApiRequest extends ApiAuthRequest {
    public final static String METHOD_NAME = "getTransactionsBySelfServiceStatus";
    private static Method METHOD;

    static {
        try {
            // Parameter types follow the getMethodParams order: status id, lcid, authorization
            // header, then a nullable Integer page. If the lookup fails, the trace is printed and
            // METHOD stays null.
            METHOD = LanrodexApiPrivate.class.getMethod(METHOD_NAME, int.class, int.class, String.class, Integer.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    // Field(s)s
    private int mStatusId;

    // Constructor(s)
    public TransactionByStatusApiRequest() {
        mVerb = "GET";
    }

    public TransactionByStatusApiRequest(int transactionStatus, int lcid) {
        this();
        // The status must be stored before init, because urlMapping copies its current value into
        // the URL map. A later setStatusId changes the call argument but not the map already
        // built.
        mStatusId = transactionStatus;
        init();
    }

    public int getStatusId() {
        return mStatusId;
    }

    public void setStatusId(int mStatusId) {
        this.mStatusId = mStatusId;
    }

    @Override
    public Object[] getMethodParams(String authorizationHeader) {
        // Page is passed as null when params has no page entry or that entry's value is null.
        // Otherwise it is parsed, e.g. "3" becomes 3, and a non-numeric value throws
        // NumberFormatException.
        return new Object[]{
                getStatusId(),
                LibConfig.instance().getLcid(),
                authorizationHeader,
                (params.get("page") != null && params.get("page").value != null) ?
                        Integer.valueOf(params.get("page").value) : null
        };
    }

    private void init() {
        mPagingType = PAGING_TYPE_PAGE;
        mCallMethod = METHOD;
        mResponseType = new TransactionListApiResponse();
        mApiResponseType = new LanrodexTransactionList();
        mUrl = "/PrivateInternal/Transaction/Status/{STATUS_ID}";
        mUrlMap = urlMapping();
        scope = "API.Private";
    }

    private Map<String, String> urlMapping() {
        Map<String, String> map = new HashMap<String, String>();

        // Add mapping for {STATUS_ID} field
        map.put("{STATUS_ID}", String.valueOf(mStatusId));

        // Add query parameters
        params = new HashMap<String, QueryParam>();
        // lcid is read from LibConfig here at build time and again in getMethodParams at call
        // time.
        QueryParam queryParam = new QueryParam("lcid", String.valueOf(LibConfig.instance().getLcid()));
        params.put(queryParam.name, queryParam);

        return map;
    }
}
