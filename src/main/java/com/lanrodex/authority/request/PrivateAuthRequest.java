package com.lanrodex.authority.request;

import com.lanrodex.pluginlib.entity.Authority;
import com.lanrodex.pluginlib.request.AuthRequest;
import com.lanrodex.pluginlib.request.RequestSource;

/**
 * Request for a private token: carries the api key and secret plus the user's credentials. The
 * source is always REMOTE.
 */
public class PrivateAuthRequest implements AuthRequest {

    private String mApiKey;
    private String mApiSecret;
    private String mUsername;
    private String mPassword;
    private Authority mAuthority;

    public PrivateAuthRequest(String apiKey, String apiSecret, String username, String password) {
        mApiKey = apiKey;
        mApiSecret = apiSecret;
        mUsername = username;
        mPassword = password;
    }

    public String getApiKey() {
        return mApiKey;
    }

    public String getApiSecret() {
        return mApiSecret;
    }

    public String getUsername() {
        return mUsername;
    }

    public String getPassword() {
        return mPassword;
    }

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
