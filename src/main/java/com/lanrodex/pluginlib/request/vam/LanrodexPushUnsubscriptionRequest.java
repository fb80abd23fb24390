/*
 * Carries a private authority and a device token for removing a push registration. The source is
 * fixed at REMOTE because setSource discards its argument.
 */
package com.lanrodex.pluginlib.request.vam;

import com.lanrodex.pluginlib.entity.Authority;
import com.lanrodex.pluginlib.entity.PrivateAuthority;
import com.lanrodex.pluginlib.request.RequestSource;

public class LanrodexPushUnsubscriptionRequest extends VAMRequest {

    public LanrodexPushUnsubscriptionRequest(PrivateAuthority privateAuthority,
                                            String deviceToken) {
        mAuthority = privateAuthority;
        // The device token is stored under the registration id name and is returned by
        // getRegistrationId.
        mRegistrationId = deviceToken;
    }

    public String getRegistrationId() {
        return mRegistrationId;
    }

    /**
     * This field is declared here rather than inherited. getAuthority reads it, while the
     * setAuthority inherited from VAMRequest writes the base class's own private field, so calling
     * setAuthority does not change what getAuthority returns.
     */
    private PrivateAuthority mAuthority;
    private String mRegistrationId;

    @Override
    public Authority getAuthority() {
        return mAuthority;
    }

    @Override
    public RequestSource getSource() {
        return RequestSource.REMOTE;
    }

    @Override
    public void setSource(RequestSource source) {
    }
}
