/*
 * Holds an API key and secret pair and defines value equality over both. equals returns true only
 * when both fields compare equal through Utils.compareObjects. When one side's field is null and
 * the other's is not, it prints a message and returns false. hashCode combines the two fields'
 * hashes.
 */
package com.lanrodex.api.request.Public;

import com.lanrodex.api.util.Utils;

public class PublicAuthenticationApiRequest {
    private String apiKey;
    private String apiSecret;

    public PublicAuthenticationApiRequest(String apiKey, String apiSecret) {
        this.apiKey = apiKey;
        this.apiSecret = apiSecret;
    }

    public String getApiKey() { return apiKey; }

    public void setApiKey(String apiKey) { this.apiKey = apiKey; }

    public String getApiSecret() { return apiSecret; }

    public void setApiSecret(String apiSecret) { this.apiSecret = apiSecret; }

    @Override
    public boolean equals(Object obj) {
        // default returns no-match
        if (!(obj instanceof PublicAuthenticationApiRequest)) return false;

        // Safety checks
        if (this.apiKey != null && ((PublicAuthenticationApiRequest) obj).getApiKey() == null)
            System.out.println("######### obj apiKey is null");
        else if (this.apiSecret != null && ((PublicAuthenticationApiRequest) obj).getApiSecret() == null)
            System.out.println("######### obj apiSecret is null");
        else if (this.apiKey == null && ((PublicAuthenticationApiRequest) obj).getApiKey() != null)
            System.out.println("######### apiKey is null");
        else if (this.apiSecret == null && ((PublicAuthenticationApiRequest) obj).getApiSecret() != null)
            System.out.println("######### apiSecret is null");
        else if (Utils.compareObjects(((PublicAuthenticationApiRequest) obj).getApiKey(), this.apiKey) &&
                Utils.compareObjects(((PublicAuthenticationApiRequest) obj).getApiSecret(), this.apiSecret))
            return true;

        return false;
    }

    @Override
    public int hashCode() {
        // A null field adds 0, so with both null the hash is 0, and with only a secret the hash is
        // just the secret's hash.
        return 31 * (apiKey == null ? 0 : apiKey.hashCode()) + (apiSecret == null ? 0 : apiSecret.hashCode());
    }
}
