/*
 * Adds a cobrand id to the access token inherited from LanrodexFacebookToken. Gson includes
 * superclass fields, so the body carries both "accesstoken" and "cobrandid".
 */
package com.lanrodex.api.entity.request;

import com.google.gson.annotations.SerializedName;

public class LanrodexFacebookCreationEntity extends LanrodexFacebookToken {
    @SerializedName("cobrandid")
    private int mCobrandId;

    public LanrodexFacebookCreationEntity() {
    }

    public LanrodexFacebookCreationEntity(String token, int cobrandId) {
        super(token);
        mCobrandId = cobrandId;
    }

    public int getCobrandId() {
        return mCobrandId;
    }

    public void setCobrandId(int cobrandId) {
        mCobrandId = cobrandId;
    }
}
