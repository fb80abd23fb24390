/*
 * Wraps a single address id that is serialized under the key UserAddressId.
 */
package com.lanrodex.api.entity.request;

import com.google.gson.annotations.SerializedName;

/**
 * Simple Container used to populate address-related request payloads.
 */
public class LanrodexUserAddressId {

    /**
     * The field is an Integer rather than an int so that it can be null. By default Gson leaves
     * null fields out of the JSON it writes.
     */
    @SerializedName("UserAddressId")
    private Integer mUserAddressId;

    public LanrodexUserAddressId() {}

    public LanrodexUserAddressId(Integer addressId) {

        mUserAddressId = addressId;
    }

    public Integer getUserAddressId() {
        return mUserAddressId;
    }

    public void setUserAddressId(Integer userAddressId) {
        mUserAddressId = userAddressId;
    }
}
