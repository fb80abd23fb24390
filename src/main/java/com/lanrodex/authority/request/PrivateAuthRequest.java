package com.lanrodex.authority.request;

/**
 * Request for a private token: the public request's api key and secret plus the user's
 * credentials. The source is always REMOTE.
 */
public class PrivateAuthRequest extends PublicAuthRequest {

    private String mUsername;
    private String mPassword;

    public PrivateAuthRequest(String apiKey, String apiSecret, String username, String password) {
        super(apiKey, apiSecret);
        mUsername = username;
        mPassword = password;
    }

    public String getUsername() {
        return mUsername;
    }

    public String getPassword() {
        return mPassword;
    }
}
