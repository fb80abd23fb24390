/*
 * Mutable holder that gathers the token, credentials, API keys, scope, a status code and any
 * failure from one authorisation attempt. Status is a plain int meant to take one of the
 * AUTHORITY_STATUS_* values. A provider fills the fields and sets the status before telling
 * observers, as TestTokenProvider does.
 */
package com.lanrodex.authority.provider;

import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.Scope;

/**
 * Container object for api keys and tokens during authorisation
 */
public class Authority {

    /**
     * Codes are not consecutive: the failure-type states sit at 90 and above, apart from EMPTY and
     * VALID.
     */
    public static final int AUTHORITY_STATUS_EMPTY = 0;
    public static final int AUTHORITY_STATUS_VALID = 1;
    public static final int AUTHORITY_STATUS_ERROR = 90;
    public static final int AUTHORITY_STATUS_EXPIRED = 95;
    public static final int AUTHORITY_STATUS_LOGOUT = 99;

    private Token mToken;
    private Credentials mCredentials;
    private ApiKeys mApiKeys;
    private Scope mScope;
    /**
     * Starts at 0, which is AUTHORITY_STATUS_EMPTY, until setStatus is called.
     */
    private int mStatus;
    /**
     * Holds the ScenarioException of a failed attempt; toString includes it only when it is
     * non-null.
     */
    private ScenarioException mAuthorisationException;

    public Authority() {
        // Empty constructor
    }

    public Token getToken() {
        return mToken;
    }

    public void setToken(Token mToken) {
        this.mToken = mToken;
    }

    public Credentials getCredentials() {
        return mCredentials;
    }

    public void setCredentials(Credentials mCredentials) {
        this.mCredentials = mCredentials;
    }

    public ApiKeys getApiKeys() {
        return mApiKeys;
    }

    public void setApiKeys(ApiKeys mApiKeys) {
        this.mApiKeys = mApiKeys;
    }

    public Scope getScope() {
        return mScope;
    }

    public void setScope(Scope mScope) {
        this.mScope = mScope;
    }

    /**
     * @return Status of token/api-keys AUTHORITY_STATUS_EMPTY, AUTHORITY_STATUS_VALID,
     * AUTHORITY_STATUS_ERROR, AUTHORITY_STATUS_EXPIRED, AUTHORITY_STATUS_LOGOUT,
     */
    public int getStatus() {
        return mStatus;
    }

    /**
     * Set current status of authority/token
     *
     * @param status AUTHORITY_STATUS_EMPTY, AUTHORITY_STATUS_VALID, AUTHORITY_STATUS_ERROR,
     *               AUTHORITY_STATUS_EXPIRED, AUTHORITY_STATUS_LOGOUT,
     */
    public void setStatus(int status) {
        // Any int is stored as given; nothing checks it against the status constants.
        this.mStatus = status;
    }

    public ScenarioException getAuthorisationException() {
        return mAuthorisationException;
    }

    public void setAuthorisationException(ScenarioException mAuthorisationException) {
        this.mAuthorisationException = mAuthorisationException;
    }

    @Override
    public String toString() {
        // Always starts with the status number, then adds each of token, API keys, credentials,
        // scope and exception only when non-null. A fresh object prints "Authority{ Status: 0}".
        StringBuilder out = new StringBuilder();
        out.append("Authority{ Status: ").append(mStatus);
        if (getToken() != null) {
            out.append(", token{").append(getToken().toString()).append("}");
        }
        if (getApiKeys() != null) {
            out.append(", apiKeys: {").append(getApiKeys().toString()).append("}");
        }
        if (getCredentials() != null) {
            out.append(", credentials {").append(getCredentials().toString()).append("}");
        }
        if (mScope != null) {
            out.append(", scope: ").append(mScope);
        }
        if (getAuthorisationException() != null) {
            out.append(", EXCEPTION {").append(getAuthorisationException().toString()).append("}");
        }
        out.append("}");
        return out.toString();
    }
}
