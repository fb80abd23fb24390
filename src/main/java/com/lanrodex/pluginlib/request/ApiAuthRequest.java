/*
 * Holds the settings of one remote API call as plain mutable fields: the authority, the URL and
 * URL map, the verb, query parameters, scope, paging mode, a reflected Method with its arguments,
 * and the expected response types. Every setter stores the reference it is given with no check and
 * no copy, so a map or array changed after it is passed in also changes the request. getSource is
 * fixed to REMOTE and setSource ignores its argument. Each concrete subclass must supply
 * getMethodParams.
 */
package com.lanrodex.pluginlib.request;

import com.lanrodex.pluginlib.entity.Authority;
import com.lanrodex.pluginlib.entity.QueryParam;
import com.lanrodex.pluginlib.response.Response;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Abstract base for authenticated API requests.
 */
public abstract class ApiAuthRequest implements com.lanrodex.pluginlib.request.AuthRequest
{

    // region Constants

    public static final int PAGING_TYPE_NONE = 1;
    /**
     * The paging codes are distinct ints 1, 2 and 3. setPagingType accepts any int, so nothing
     * here keeps mPagingType within these three.
     */
    public static final int PAGING_TYPE_TIMESTAMP = 2;
    public static final int PAGING_TYPE_PAGE = 3;

    /**
     * HTTP method names. mVerb is a public field with no accessor and no default, so it is null
     * until something assigns it directly.
     */
    public static final String VERB_GET = "GET";
    public static final String VERB_POST = "POST";
    public static final String VERB_PUT = "PUT";
    public static final String VERB_DELETE = "DELETE";

    // endregion Constants

    // region Fields

    protected long mRequestKey;
    protected Authority mAuthority;
    protected int mPagingType = PAGING_TYPE_NONE;
    protected boolean mIsPagedRequest = false;
    protected Method mCallMethod;
    protected Object[] mMethodParams;
    protected String mUrl;
    protected Map<String, String> mUrlMap;
    protected Object mBodyEntity;
    protected Response mResponseType;
    protected Object mApiResponseType;
    public String mVerb;

    /**
     * Keyed by String. No default map is created, so this is null until setParams runs.
     */
    protected Map<String, QueryParam> params;

    protected String scope;

    // endregion Fields

    // region Accessors

    public long getRequestKey()
    {
        return mRequestKey;
    }

    public void setRequestKey(long requestKey)
    {
        this.mRequestKey = requestKey;
    }

    @Override
    public Authority getAuthority()
    {
        return mAuthority;
    }

    @Override
    public void setAuthority(Authority authority)
    {
        this.mAuthority = authority;
    }

    public int getPagingType()
    {
        return mPagingType;
    }

    public void setPagingType(int pagingType)
    {
        this.mPagingType = pagingType;
    }

    public Method getCallMethod()
    {
        return mCallMethod;
    }

    public void setCallMethod(Method callMethod)
    {
        this.mCallMethod = callMethod;
    }

    public void setMethodParams(Object[] methodParams)
    {
        this.mMethodParams = methodParams;
    }

    public Response getResponseType()
    {
        return mResponseType;
    }

    public void setResponseType(Response responseType)
    {
        this.mResponseType = responseType;
    }

    public Object getApiResponseType()
    {
        return mApiResponseType;
    }

    public void setApiResponseType(Object apiResponseType)
    {
        this.mApiResponseType = apiResponseType;
    }

    public String getUrl()
    {
        return mUrl;
    }

    public void setUrl(String url)
    {
        this.mUrl = url;
    }

    public Map<String, String> getUrlMap()
    {
        return mUrlMap;
    }

    public void setUrlMap(Map<String, String> urlMap)
    {
        this.mUrlMap = urlMap;
    }

    /**
     * Each subclass builds its call arguments around the given Authorization header.
     * setMethodParams only stores into mMethodParams for their use.
     */
    public abstract Object[] getMethodParams(String authorization);

    public Map<String, QueryParam> getParams() {
        return params;
    }

    public void setParams(Map<String, QueryParam> params) {
        this.params = params;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    @Override
    public RequestSource getSource() {
        return RequestSource.REMOTE;
    }

    /**
     * The argument is dropped, so getSource keeps returning REMOTE unless a subclass overrides it.
     */
    @Override
    public void setSource(RequestSource source) {

    }

    /**
     * Only a getter exists here. The field is protected, so subclasses or same-package code must
     * assign it; otherwise it stays null.
     */
    public Object getBodyEntity() {
        return mBodyEntity;
    }

    // endregion Accessors
}
