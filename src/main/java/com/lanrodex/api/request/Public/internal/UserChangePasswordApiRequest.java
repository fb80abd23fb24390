/*
 * Builds a POST request that changes a password by calling LanrodexApiPublic.userChangePassword
 * through reflection. The Method is resolved once, in the static initializer at class load. The
 * entity constructor then calls init() to fill the inherited request fields, and getMethodParams
 * supplies the arguments in the order that Method expects.
 */
package com.lanrodex.api.request.Public.internal;

import com.lanrodex.api.boundary.LanrodexApiPublic;
import com.lanrodex.api.entity.request.ChangePasswordEntity;
import com.lanrodex.api.response.HttpApiResponse;
import com.lanrodex.pluginlib.model.HttpResponseData;
import com.lanrodex.pluginlib.request.ApiAuthRequest;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class UserChangePasswordApiRequest extends ApiAuthRequest
{
    public static final String METHOD_NAME = "userChangePassword";

    /**
     * Shared by every instance, and stays null if the reflective lookup fails.
     */
    private static Method METHOD_CHANGE_PASSWORD;

    private ChangePasswordEntity mPasswordEntity;

    public ChangePasswordEntity getPasswordEntity()
    {
        return mPasswordEntity;
    }

    public void setPasswordEntity(ChangePasswordEntity passwordEntity)
    {
        mPasswordEntity = passwordEntity;
    }

    public UserChangePasswordApiRequest()
    {
        super();

        mVerb = "POST";
    }

    public UserChangePasswordApiRequest(ChangePasswordEntity passwordEntity)
    {
        // Chains to the no-argument constructor first, so the verb is set before init() fills the
        // remaining fields.
        this();

        mPasswordEntity = passwordEntity;

        init();
    }

    private void init()
    {
        mPagingType = PAGING_TYPE_NONE;
        mCallMethod = METHOD_CHANGE_PASSWORD;
        mResponseType = new HttpApiResponse();
        mApiResponseType = new HttpResponseData();
        mUrl = "/Internal/User/ResetPassword";
        // urlMapping also replaces the inherited params map with a new empty one, as a side
        // effect.
        mUrlMap = urlMapping();
        scope = "API.Public|API.Internal";
    }

    private Map<String, String> urlMapping()
    {
        Map<String, String> urlMap = null;

        urlMap = new HashMap<String, String>();

        params = new HashMap<>();

        return urlMap;
    }

    @Override
    public Object[] getMethodParams(String authToken)
    {
        // The order must match the parameter types looked up below: the entity first, then the
        // auth token.
        return new Object[] { mPasswordEntity, authToken };
    }

    static
    {
        try
        {
            METHOD_CHANGE_PASSWORD = LanrodexApiPublic.class.getMethod(METHOD_NAME, new Class<?>[] {
                    ChangePasswordEntity.class, String.class });
        } catch (NoSuchMethodException e)
        {
            // On failure the stack trace is printed, and class loading continues with
            // METHOD_CHANGE_PASSWORD left null.
            e.printStackTrace();
        }
    }
}
