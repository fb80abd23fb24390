/*
 * Registers a new user through the public API. The constructor fixes the public and internal scope
 * and the public auth type. perform sets the path, obtains the header, and passes the reflected
 * registerUser method with the user and header to setupCall before processRequest.
 */
package com.lanrodex.api.scenario;

import com.lanrodex.api.boundary.LanrodexApiPublic;
import com.lanrodex.api.entity.response.LanrodexUser;
import com.lanrodex.api.request.Public.internal.RegisterUserApiRequest;
import com.lanrodex.api.response.HttpApiResponse;
import com.lanrodex.pluginlib.model.HttpResponseData;
import com.lanrodex.pluginlib.request.AuthRequest;

import java.lang.reflect.Method;

public class RegisterUserScenario extends BaseApiScenario {
    private static final String TAG = "REGISTER_USER_SCENARIO";

    /**
     * Null if the lookup fails at class load; the signature must stay (LanrodexUser, String).
     */
    private static Method METHOD_REGISTER;

    static {
        try {
            METHOD_REGISTER = LanrodexApiPublic.class.getMethod("registerUser", LanrodexUser.class, String.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    public RegisterUserScenario(LanrodexApiPublic api, AuthRequest request) {
        super(request);
        this.mApiPublic = api;
        super.scope = "API.Public|API.Internal";
        super.authType = AUTH_TYPE_PUBLIC;
    }

    @Override
    public void perform() {
        String header = setSigningStrategy();

        // The cast assumes a RegisterUserApiRequest; any other AuthRequest throws
        // ClassCastException.
        setupCall(new HttpApiResponse(), METHOD_REGISTER,
                new Object[] {((RegisterUserApiRequest)mRequest).getUser(), header }, new HttpResponseData());

        System.out.println("calling get");
        processRequest();
    }

    @Override
    public String setSigningStrategy() {
        mUrl = "/Internal/Register";
        return super.setSigningStrategy();
    }
}
