/*
 * Mutable holder for an API key and its secret, either of which may be null.
 */
package com.lanrodex.authority.provider;

/**
 * Container for api keys
 */
public class ApiKeys {

    private String mApiKey;
    private String mApiSecret;

    public ApiKeys() {

        //empty constructor
    }

    public ApiKeys(String apiKey, String apiSecret) {

        mApiKey = apiKey;
        mApiSecret = apiSecret;
    }

    public String getApiKey() {
        return mApiKey;
    }

    public void setApiKey(String apiKey) {
        this.mApiKey = apiKey;
    }

    public String getApiSecret() {
        return mApiSecret;
    }

    public void setApiSecret(String apiSecret) {
        this.mApiSecret = apiSecret;
    }

    @Override
    public String toString() {

        // Each part is added only when non-null. With only a secret set the text begins with ",
        // secret: ", and with neither set it is empty.
        StringBuilder out = new StringBuilder();
        if (mApiKey != null) {
            out.append("key: ").append(mApiKey);
        }
        if (mApiSecret != null) {
            out.append(", secret: ").append(mApiSecret);
        }
        return out.toString();
    }
}
