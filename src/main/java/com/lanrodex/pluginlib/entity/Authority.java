/*
 * Declares a mutable holder for an API key, an API secret, a token, a secret and a timeout, each
 * set and read through paired accessors.
 */
package com.lanrodex.pluginlib.entity;

public interface Authority {
    String getApiKey();

    void setApiKey(String keyString);

    String getApiSecret();

    void setApiSecret(String secretString);

    String getToken();

    void setToken(String tokenString);

    String getSecret();

    void setSecret(String secret);

    long getTimeout();

    void setTimeout(long timeout);
}
