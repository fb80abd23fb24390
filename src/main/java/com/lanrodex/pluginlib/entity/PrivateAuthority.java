package com.lanrodex.pluginlib.entity;

/**
 * Authentication for the private API: the base fields plus the user's credentials.
 */
public class PrivateAuthority extends BaseAuthority {

    String mUsername;
    String mPassword;

    /**
     * Public, since the base constructor is protected.
     */
    public PrivateAuthority() {
    }

    public String getUsername() {
        return mUsername;
    }

    public void setUsername(String username) {
        mUsername = username;
    }

    public String getPassword() {
        return mPassword;
    }

    public void setPassword(String password) {
        mPassword = password;
    }

    /**
     * The token expiry is kept as the inherited timeout.
     */
    public void setExpiry(long expiry) {
        setTimeout(expiry);
    }

}
