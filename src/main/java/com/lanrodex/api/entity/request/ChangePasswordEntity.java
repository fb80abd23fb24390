/*
 * Request body for a password change, which Gson writes as "email" and "cobrandId". The
 * no-argument constructor leaves the email null and the cobrand id 0.
 */
package com.lanrodex.api.entity.request;

import com.google.gson.annotations.SerializedName;

public class ChangePasswordEntity{
    @SerializedName("email")
    private String mEmail;
    @SerializedName("cobrandId")
    private int mCobrandId;

    public ChangePasswordEntity(){
    }

    public ChangePasswordEntity(String email, int cobrandId){
        mEmail = email;
        mCobrandId = cobrandId;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String mEmail) {
        this.mEmail = mEmail;
    }

    public int getCobrandId() {
        return mCobrandId;
    }

    public void setCobrandId(int mCobrandId) {
        this.mCobrandId = mCobrandId;
    }

}
