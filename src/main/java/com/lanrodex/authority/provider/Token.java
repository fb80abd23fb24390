/*
 * Mutable holder for a token string, its secret, an expiry time and the scope it was issued for;
 * the scope reference is stored as given.
 */
package com.lanrodex.authority.provider;

import com.lanrodex.pluginlib.model.Scope;

/**
 * Container for token data
 */
public class Token {

    private String mToken;
    private String mSecret;
    /**
     * Zero after the no-arg constructor. TestTokenProvider stores an absolute epoch-millisecond
     * time here, not a duration.
     */
    private long mExpiry;
    private Scope mScope;

    public Token() {
        // Empty constructor
    }

    public Token(String token, String secret, long expiry, Scope scope) {
        mToken = token;
        mSecret = secret;
        mExpiry = expiry;
        mScope = scope;
    }

    public String getToken() {
        return mToken;
    }

    public void setToken(String mToken) {
        this.mToken = mToken;
    }

    public String getSecret() {
        return mSecret;
    }

    public void setSecret(String mSecret) {
        this.mSecret = mSecret;
    }

    public long getExpiry() {
        return mExpiry;
    }

    public void setExpiry(long mExpiry) {
        this.mExpiry = mExpiry;
    }

    public Scope getScope() {
        return mScope;
    }

    public void setScope(Scope mScope) {
        this.mScope = mScope;
    }

    @Override
    public String toString() {
        // Expiry and scope are always appended, with scope printed as "null" when unset. Token and
        // secret appear only when non-null, so a blank Token prints ", expiry: 0, scope: null".
        StringBuilder out = new StringBuilder();
        if (mToken != null) {
            out.append("token: ").append(mToken);
        }
        if (mSecret != null) {
            out.append(", secret: ").append(mSecret);
        }
        out.append(", expiry: ").append(mExpiry);
        out.append(", scope: ").append(mScope);
        return out.toString();
    }
}
