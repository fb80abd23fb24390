/*
 * Carries a LanrodexMembership for a POST request, set through the constructor or setMembership
 * and read back with getMembership. getMethodParams ignores the authorization argument and returns
 * an empty array.
 */
package com.lanrodex.api.request.Private.internal;

import com.lanrodex.api.entity.LanrodexMembership;
import com.lanrodex.pluginlib.request.ApiAuthRequest;

public class ActivationActivateApiRequest extends ApiAuthRequest {

    private LanrodexMembership mMembership;

    /**
     * Only sets the verb; mMembership stays null until setMembership is called.
     */
    public ActivationActivateApiRequest() {
        mVerb = "POST";
    }

    public ActivationActivateApiRequest(LanrodexMembership membership) {
        mVerb = "POST";
        mMembership = membership;
    }

    public LanrodexMembership getMembership() {
        return mMembership;
    }

    public void setMembership(LanrodexMembership membership) {
        mMembership = membership;
    }

    @Override
    public Object[] getMethodParams(String authorization) {
        return new Object[0];
    }

}
