/*
 * Stores the five authority values in package-visible fields and derives both equality and hashing
 * from one text rendering of all five. Setters overwrite with no checks, so any field may hold
 * null. The protected constructor means instances come only from subclasses or from classes in
 * this package.
 */
package com.lanrodex.pluginlib.entity;

public class BaseAuthority implements Authority {
    private static final String TAG = "BASE AUTHORITY";

    String mApiKey;
    String mApiSecret;
    String mToken;
    String mSecret;

    long mTimeout;

    /**
     * Protected so that concrete kinds such as the public authority decide how instances are made.
     */
    protected BaseAuthority() {
    }

    @Override
    public String getApiKey() {
        return mApiKey;
    }

    @Override
    public void setApiKey(String apiKey) {
        mApiKey = apiKey;
    }

    @Override
    public String getApiSecret() {
        return mApiSecret;
    }

    @Override
    public void setApiSecret(String apiSecret) {
        mApiSecret = apiSecret;
    }

    @Override
    public String getToken() {
        return mToken;
    }

    @Override
    public void setToken(String token) {
        mToken = token;
    }

    @Override
    public String getSecret() {
        return mSecret;
    }

    @Override
    public void setSecret(String secret) {
        mSecret = secret;
    }

    @Override
    public long getTimeout() {
        return mTimeout;
    }

    @Override
    public void setTimeout(long timeout) {
        mTimeout = timeout;
    }

    @Override
    public String toString() {
        // Every field appears in this text, so equals and hashCode change whenever any setter
        // changes a value; a null field is rendered as the word null.
        return "Authentication: " +
                " apiKey: " +
                mApiKey +
                " : apiSecret: " +
                mApiSecret +
                ": token: " +
                getToken() +
                " : secret: " +
                getSecret() +
                " : timeout: " +
                getTimeout();
    }


    /**
     * Compares two authorities by their string representation.
     * @param o         Object
     * @return          true if equals - otherwise false.
     */
    @Override
    public boolean equals(Object o) {
        // Compares only the rendered text, so any object whose toString gives identical text
        // counts as equal, even one of another class.
        return o != null && this.toString().equals(o.toString());
    }

    @Override
    public int hashCode() {
        // Hashes the same string that equals compares, so equal authorities always share a hash
        // code.
        return toString().hashCode();
    }




}
