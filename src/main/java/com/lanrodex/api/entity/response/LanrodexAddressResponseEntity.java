package com.lanrodex.api.entity.response;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.lanrodex.api.entity.shared.LanrodexAddress;
import com.lanrodex.pluginlib.model.Address;

/**
 * Address as returned in action responses, with its server id in "Id".
 */
public class LanrodexAddressResponseEntity extends LanrodexAddress {

    @SerializedName("Id")
    public int mId;

    /**
     * Puts mId into mUserAddressId and copies only the three address lines, postal code,
     * state/province and city.
     */
    @Override
    public Address convert() {
        Address apiAddress = new Address();

        apiAddress.mUserAddressId = mId;
        apiAddress.mAddressLine1 = getAddressLine1();
        apiAddress.mAddressLine2 = getAddressLine2();
        apiAddress.mAddressLine3 = getAddressLine3();
        apiAddress.mPostalCode = getPostalCode();
        apiAddress.mStateProvince = getStateProvince();
        apiAddress.mCity = getCity();

        return apiAddress;
    }

    @Override
    public String toString() {
        final Gson gson = new Gson();
        return gson instanceof Gson ? GsonInstrumentation.toJson((Gson) gson, this) : gson.toJson(this);
    }
}
