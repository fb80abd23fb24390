/*
 * Adds the server's Id to a shared LanrodexAddress. On conversion the Id becomes the plugin
 * Address's user address id.
 */
package com.lanrodex.api.entity.response;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.lanrodex.api.entity.shared.LanrodexAddress;
import com.lanrodex.pluginlib.model.Address;

public class LanrodexAddressResponseEntity extends LanrodexAddress {

    /**
     * The Id stays 0 when the JSON has no Id, and convert then passes 0 on as the user address id.
     */
    @SerializedName("Id")
    public int mId;

    /**
     * Copies the address as its base class does, then puts mId into mUserAddressId.
     */
    @Override
    public Address convert() {
        Address apiAddress = super.convert();

        apiAddress.mUserAddressId = mId;

        return apiAddress;
    }

    @Override
    public String toString() {
        final Gson gson = new Gson();
        // The instanceof test is true for any non-null Gson, so serialization always uses
        // GsonInstrumentation.toJson, producing JSON that includes the inherited address fields.
        return gson instanceof Gson ? GsonInstrumentation.toJson(gson, this) : gson.toJson(this);
    }
}
