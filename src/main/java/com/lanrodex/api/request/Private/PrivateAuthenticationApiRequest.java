package com.lanrodex.api.request.Private;

/**
 * Plain holder of the API key and secret and the seller's user name and password for the private
 * sign-in. It does not extend ApiAuthRequest.
 */
public class PrivateAuthenticationApiRequest {
    private String apiKey;
    private String apiSecret;
    private String username;
    private String password;

    public PrivateAuthenticationApiRequest(String apiKey, String apiSecret, String username, String password) {
        this.apiKey = apiKey;
        this.apiSecret = apiSecret;
        this.username = username;
        this.password = password;
    }

    public String getApiKey() { return apiKey; }

    public void setApiKey(String apiKey) { this.apiKey = apiKey; }

    public String getApiSecret() { return apiSecret; }

    public void setApiSecret(String apiSecret) { this.apiSecret = apiSecret; }

    public String getUsername() { return username; }

    public void setUsername(String username) { this.username = username; }

    public String getPassword() { return password; }

    public void setPassword(String password) { this.password = password; }
}
