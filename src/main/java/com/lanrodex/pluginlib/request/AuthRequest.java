/*
 * Extends the empty Request marker with an authority that can be read and set, and with a
 * RequestSource.
 */
package com.lanrodex.pluginlib.request;

import com.lanrodex.pluginlib.entity.Authority;

/**
 * Request requiring authentication.
 */
public interface AuthRequest extends Request
{
    Authority getAuthority();

    void setAuthority(Authority authority);

    RequestSource getSource();

    void setSource(RequestSource source);
}
