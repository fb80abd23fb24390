/*
 * Holds one access token, which Gson writes under the lowercase key "accesstoken".
 */
package com.lanrodex.api.entity.request;

import com.google.gson.annotations.SerializedName;

public class LanrodexFacebookToken {
    @SerializedName("accesstoken")
    private String mFacebookToken;

    public LanrodexFacebookToken() {
    }

    public LanrodexFacebookToken(String token) {
        mFacebookToken = token;
    }

    public String getFacebookToken() {
        return mFacebookToken;
    }

    public void setFacebookToken(String token) {
        mFacebookToken = token;
    }
}
