package com.lanrodex.api.request.Private.internal;

import com.lanrodex.api.boundary.LanrodexApiPrivate;
import com.lanrodex.api.entity.response.LanrodexTransaction;
import com.lanrodex.api.response.TransactionApiResponse;
import com.lanrodex.pluginlib.entity.QueryParam;
import com.lanrodex.pluginlib.request.ApiAuthRequest;
import com.lanrodex.pluginlib.utils.LibConfig;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * TransactionByIdApiRequest
 */
public class TransactionByIdApiRequest extends ApiAuthRequest {

    /**
     * method name
     */
    public static final String METHOD_NAME = "getTransactionById";

    /**
     * method for the API call
     */
    private static Method METHOD;

    /**
     * transaction id
     */
    private int mTransactionId;

    /**
     * init the method
     */
    static {
        try {
            // Unlike the self-service requests, the transaction id comes first here. The order is
            // transaction id, lcid, Authorization header.
            METHOD = LanrodexApiPrivate.class.getMethod(METHOD_NAME,
                   Integer.TYPE, Integer.TYPE, String.class);
        } catch (NoSuchMethodException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * base constructor
     */
    public TransactionByIdApiRequest() {
        // This sets only the verb. The URL, call method and params are filled only through init in
        // the two-argument constructor.
        super();
        mVerb = "GET";
    }

    /**
     * method constructor
     * @param transactionId
     * @param lcid unused
     */
    public TransactionByIdApiRequest(int transactionId, int lcid) {
        this();
        mTransactionId = transactionId;
        // init must run after mTransactionId is assigned, because urlMapping reads it.
        init();
    }

    /**
     * Get transaction Id
     * @return transaction id
     */
    public int getTransactionId() {
        return mTransactionId;
    }

    /**
     * Set transaction id
     * @param transactionId
     */
    public void setTransactionId(int transactionId) {
        // This changes the id that getMethodParams sends. The URL map keeps the id captured when
        // init ran.
        this.mTransactionId = transactionId;
    }

    /**
     * @see com.lanrodex.pluginlib.request.ApiAuthRequest#getMethodParams
     */
    @Override
    public Object[] getMethodParams(String authorization) {
        return new Object[]{
                mTransactionId,
                LibConfig.instance().getLcid(),
                authorization
        };
    }

    /**
     * Init all values
     */
    private void init() {
        mPagingType = PAGING_TYPE_NONE;
        mCallMethod = METHOD;
        mResponseType = new TransactionApiResponse();
        mApiResponseType = new LanrodexTransaction();

        mUrl = "/PrivateInternal/Transaction/{TRANSACTION_ID}";
        mUrlMap = urlMapping();
        scope = "API.Private";
    }

    /**
     * Map the urls
     */
    private Map<String, String> urlMapping() {
        Map<String, String> urlMap = new HashMap<String, String>();
        // Transaction id 42 turns the URL into /PrivateInternal/Transaction/42.
        urlMap.put("{TRANSACTION_ID}", String.valueOf(mTransactionId));

        // This replaces params with a fresh map holding only lcid.
        params = new HashMap<String, QueryParam>();
        QueryParam qparam = new QueryParam("lcid", String.valueOf(LibConfig.instance().getLcid()));
        params.put(qparam.name, qparam);

        return urlMap;
    }
}
