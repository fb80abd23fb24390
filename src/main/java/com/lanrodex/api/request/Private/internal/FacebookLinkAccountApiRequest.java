/*
 * Carries a LanrodexFacebookToken for a POST request, set through the constructor or
 * setFacebookToken and read back with getFacebookToken. getMethodParams ignores the authorization
 * argument and returns an empty array.
 */
package com.lanrodex.api.request.Private.internal;

import com.lanrodex.api.entity.request.LanrodexFacebookToken;
import com.lanrodex.pluginlib.request.ApiAuthRequest;

public class FacebookLinkAccountApiRequest extends ApiAuthRequest {

    private LanrodexFacebookToken mFacebookToken;

    /**
     * Only sets the verb; mFacebookToken stays null until setFacebookToken is called.
     */
    public FacebookLinkAccountApiRequest() {
        mVerb = "POST";
    }

    public FacebookLinkAccountApiRequest(LanrodexFacebookToken facebookToken) {
        mVerb = "POST";
        mFacebookToken = facebookToken;
    }

    public LanrodexFacebookToken getFacebookToken() {
        return mFacebookToken;
    }

    public void setFacebookToken(LanrodexFacebookToken facebookToken) {
        mFacebookToken = facebookToken;
    }

    @Override
    public Object[] getMethodParams(String authorization) {
        return new Object[0];
    }

}
