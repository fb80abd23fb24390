/*
 * Builds an authenticated GET request for the current user's own record. The constructor always
 * runs init, which sets the call method, response holders, URL and API.Private scope. Both the
 * placeholder map and params start empty.
 */
package com.lanrodex.api.request.Private.internal;

import com.lanrodex.api.boundary.LanrodexApiPrivate;
import com.lanrodex.api.entity.response.LanrodexUser;
import com.lanrodex.api.response.UserApiResponse;
import com.lanrodex.pluginlib.request.ApiAuthRequest;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class UserGetUserApiRequest extends ApiAuthRequest {
    public final static String METHOD_NAME = "userGetUser";
    private static Method METHOD_GET_USER;

    static {
        try {
            // One String parameter, matching the single authorization header that getMethodParams
            // passes.
            METHOD_GET_USER = LanrodexApiPrivate.class.getMethod(METHOD_NAME, String.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }
    public UserGetUserApiRequest() {
        mVerb = "GET";
        init();
    }

    private void init() {
        // Unlike the roles request, paging is NONE, since a single user object is expected back.
        mPagingType = PAGING_TYPE_NONE;
        mCallMethod = METHOD_GET_USER;
        mResponseType = new UserApiResponse();
        mApiResponseType = new LanrodexUser();
        mUrl = "/PrivateInternal/User";
        mUrlMap = urlMapping();
        scope = "API.Private";
    }

    private Map<String, String> urlMapping() {
        Map<String, String> map = new HashMap<String, String>();

        // params is recreated empty on every init; the URL has no placeholders, so the map stays
        // empty too.
        params = new HashMap<>();

        return map;
    }

    @Override
    public Object[] getMethodParams(String authorizationHeader) {
        return new Object[]{
                authorizationHeader
        };
    }

}
