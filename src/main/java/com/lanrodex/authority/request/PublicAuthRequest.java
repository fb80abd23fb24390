package com.lanrodex.authority.request;

import com.lanrodex.pluginlib.entity.Authority;
import com.lanrodex.pluginlib.request.AuthRequest;
import com.lanrodex.pluginlib.request.RequestSource;

/**
 * Request for a public token: carries the api key and secret. The source is always REMOTE.
 */
public class PublicAuthRequest implements AuthRequest {

    private String mApiKey;
    private String mApiSecret;
    private Authority mAuthority;

    public PublicAuthRequest(String apiKey, String apiSecret) {
        mApiKey = apiKey;
        mApiSecret = apiSecret;
    }

    public String getApiKey() {
        return mApiKey;
    }

    public String getApiSecret() {
        return mApiSecret;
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
