/*
 * Base class for request types that carry a RequestSource and an Authority, both readable and
 * writable through the AuthRequest accessors. Subclasses may override the source methods to pin a
 * fixed value.
 */
package com.lanrodex.pluginlib.request.vam;

import com.lanrodex.pluginlib.entity.Authority;
import com.lanrodex.pluginlib.request.AuthRequest;
import com.lanrodex.pluginlib.request.RequestSource;

public abstract class VAMRequest implements AuthRequest {

    /**
     * Starts as REFRESH. Subclasses shown here that override getSource return REMOTE instead and
     * never read this field.
     */
    protected RequestSource mRequestSource = RequestSource.REFRESH;

    @Override
    public RequestSource getSource() {
        return mRequestSource;
    }

    @Override
    public void setSource(RequestSource source) {
        mRequestSource = source;
    }

    /**
     * Private, so subclasses reach it only through getAuthority and setAuthority. It is null until
     * setAuthority is called.
     */
    private Authority mAuthority;

    @Override
    public Authority getAuthority() {
        return mAuthority;
    }

    @Override
    public void setAuthority(Authority authority) {
        mAuthority = authority;
    }
}
