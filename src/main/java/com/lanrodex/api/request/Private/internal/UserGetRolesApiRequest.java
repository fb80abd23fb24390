/*
 * Builds an authenticated GET request for the current user's roles. The constructor runs init
 * immediately, so every instance is fully configured. The only call argument is the authorization
 * header.
 */
package com.lanrodex.api.request.Private.internal;

import com.lanrodex.api.boundary.LanrodexApiPrivate;
import com.lanrodex.api.entity.response.LanrodexUserRoleResponseEntity;
import com.lanrodex.api.response.UserRoleApiResponse;
import com.lanrodex.pluginlib.request.ApiAuthRequest;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class UserGetRolesApiRequest extends ApiAuthRequest {

    public final static String METHOD_NAME = "userGetUserRoles";
    private static Method METHOD_GET_USER_ROLES;

    static {
        try {
            // Takes only the header String, matching the single-element array from
            // getMethodParams.
            METHOD_GET_USER_ROLES = LanrodexApiPrivate.class.getMethod(METHOD_NAME, String.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }
    public UserGetRolesApiRequest() {
        mVerb = "GET";
        init();
    }

    @Override
    public Object[] getMethodParams(String authorizationHeader) {
        return new Object[]{
                authorizationHeader
        };
    }

    private void init() {
        // Page paging is set even though urlMapping adds no page or other query parameter.
        mPagingType = PAGING_TYPE_PAGE;
        mCallMethod = METHOD_GET_USER_ROLES;
        mResponseType = new UserRoleApiResponse();
        mApiResponseType = new LanrodexUserRoleResponseEntity();
        mUrl = "/PrivateInternal/User/Roles";
        mUrlMap = urlMapping();
        scope = "API.Private";
    }

    private Map<String, String> urlMapping() {
        Map<String, String> map = new HashMap<String, String>();

        // Replaces params with an empty map, so no query string entries are carried over. The URL
        // map returned is empty as well.
        params = new HashMap<>();

        return map;
    }
}
