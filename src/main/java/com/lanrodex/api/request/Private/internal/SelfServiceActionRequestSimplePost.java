/*
 * Builds a POST that confirms or rejects the transactions held in a BaseTransactionActionEntity.
 * The constructor keeps the action and entity, derives the path word, then init sets the shared
 * reflected method, the paged list response types, the URL with its {ACTION} entry, and the lcid
 * query param. The same path word fills the URL placeholder and is the first argument of the
 * reflected call.
 */
package com.lanrodex.api.request.Private.internal;

import com.lanrodex.api.boundary.LanrodexApiPrivate;
import com.lanrodex.api.entity.request.BaseTransactionActionEntity;
import com.lanrodex.api.entity.response.LanrodexActionResponseEntityList;
import com.lanrodex.api.response.SelfServiceActionApiResponseList;
import com.lanrodex.pluginlib.entity.QueryParam;
import com.lanrodex.pluginlib.request.ApiAuthRequest;
import com.lanrodex.pluginlib.utils.LibConfig;
import com.lanrodex.pluginlib.utils.SelfServiceAction;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * SelfServiceActionRequestSimplePost. Confirm and Reject action
 */
class SelfServiceActionRequestSimplePost extends ApiAuthRequest {

    /**
     * method name
     */
    public static final String METHOD_NAME = "postSelfServiceAction";

    /**
     * method for the API call
     */
    private static Method METHOD;

    /**
     * current entity
     */
    private BaseTransactionActionEntity mEntity;

    /**
     * current action
     */
    private SelfServiceAction mAction;

    /**
     * current path (confirm/reject)
     */
    private String mPath;

    /**
     * init the method
     */
    static {
        try {
            // The types (String, int, entity, String) must match the getMethodParams order: path,
            // lcid, entity, Authorization header.
            METHOD = LanrodexApiPrivate.class.getMethod(
                    METHOD_NAME, String.class, Integer.TYPE, BaseTransactionActionEntity.class, String.class);
        } catch (NoSuchMethodException ex) {
            // If the lookup fails, the trace is printed and METHOD stays null, so mCallMethod ends
            // up null.
            ex.printStackTrace();
        }
    }

    /**
     * method constructor
     * @param action
     * @param entity
     */
    public SelfServiceActionRequestSimplePost(SelfServiceAction action, BaseTransactionActionEntity entity) {
        super();

        this.mAction = action;
        this.mEntity = entity;
        this.mVerb = "POST";

        // CONFIRM gives "Confirm"; every other action, REJECT included, gives "Reject".
        mPath = this.mAction == SelfServiceAction.CONFIRM ? SelfServiceActionApiRequest.PATH_CONFIRM_ACTION
                : SelfServiceActionApiRequest.PATH_REJECT_ACTION;
        init();
    }

    /**
     * @see com.lanrodex.pluginlib.request.ApiAuthRequest#getMethodParams
     */
    @Override
    public Object[] getMethodParams(String authorization) {
        // The entity goes in as received by the constructor, and lcid is read from LibConfig each
        // time this runs.
        return new Object[]{
                mPath,
                LibConfig.instance().getLcid(),
                mEntity,
                authorization
        };
    }

    /**
     * Map the urls
     */
    private Map<String, String> urlMapping() {
        Map<String, String> urlMap = new HashMap<String, String>();
        // For CONFIRM the {ACTION} entry is "Confirm". No transaction id goes into the URL,
        // because the ids are carried by the entity argument.
        urlMap.put("{ACTION}", mPath);

        params = new HashMap<String, QueryParam>();
        QueryParam qparam = new QueryParam("lcid", String.valueOf(LibConfig.instance().getLcid()));
        params.put(qparam.name, qparam);

        return urlMap;
    }

    /**
     * Init all values
     */
    private void init() {
        // Unlike the single-transaction requests in this package, this one uses page paging and
        // list response types, and it sets no action id on the response.
        mPagingType = PAGING_TYPE_PAGE;
        mCallMethod = METHOD;
        mResponseType = new SelfServiceActionApiResponseList();
        mApiResponseType = new LanrodexActionResponseEntityList();

        mUrl = "/PrivateInternal/Transaction/{ACTION}";
        mUrlMap = urlMapping();
        scope = "API.Private";
    }
}
