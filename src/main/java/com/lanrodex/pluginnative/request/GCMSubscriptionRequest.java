/*
 * Request that carries a settable Authority and always reports its source as REMOTE; setSource
 * ignores its argument, so the source cannot be changed.
 */
package com.lanrodex.pluginnative.request;

import com.lanrodex.pluginlib.entity.Authority;
import com.lanrodex.pluginlib.request.RequestSource;

public class GCMSubscriptionRequest implements NativeRequest {

    private Authority mAuthority;

    @Override
    public Authority getAuthority() {
        return mAuthority;
    }

    @Override
    public void setAuthority(Authority authority) {
        mAuthority = authority;
    }

    @Override
    public RequestSource getSource() {
        return RequestSource.REMOTE;
    }

    @Override
    public void setSource(RequestSource source) {
        // The source is always REMOTE.
    }
}
