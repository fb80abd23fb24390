/*
 * Holds an action result that also carries an address and a message. convert copies the base
 * result fields into the plugin library's ActionResponseEntity and attaches an
 * ActionAddressResponseEntity as its value. The address goes through
 * LanrodexAddressResponseEntity.convert, so the value's address takes its user address id from the
 * JSON Id.
 */
package com.lanrodex.api.entity.response;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.lanrodex.pluginlib.model.ActionAddressResponseEntity;
import com.lanrodex.pluginlib.model.ActionValueEntity;

import java.util.Arrays;

public class LanrodexActionAddressResponseEntity extends LanrodexActionResponseEntity {

    @SerializedName("Address")
    public LanrodexAddressResponseEntity mAddress;

    @SerializedName("Message")
    public String mMessage;

    public LanrodexActionAddressResponseEntity() { }

    public LanrodexActionAddressResponseEntity(int transactionId, boolean successful, String errorMessage, int selfServiceStatusId, Integer[] actions, LanrodexAddressResponseEntity address, String message) {
        super(transactionId, successful, errorMessage, selfServiceStatusId, actions);

        this.mAddress = address;
        this.mMessage = message;
    }


    @Override
    public com.lanrodex.pluginlib.model.ActionResponseEntity convert() {
        com.lanrodex.pluginlib.model.ActionResponseEntity apiResponse = new com.lanrodex.pluginlib.model.ActionResponseEntity();
        apiResponse.mTransactionId = this.mTransactionId;
        apiResponse.mErrorMessage = this.mErrorMessage;
        apiResponse.mSelfServiceStatusId = this.mSelfServiceStatusId;
        apiResponse.mSuccessful = this.mSuccessful;

        // Unlike the base class convert, an empty Actions array leaves mActions unset, just as a
        // null array does.
        if(this.mActions != null && this.mActions.length > 0) {
            apiResponse.mActions = Arrays.asList(this.mActions);
        }

        // A value entity is attached even when both the address and the message are null, so
        // callers always receive a non-null mValueEntity.
        ActionValueEntity value = new ActionAddressResponseEntity();

        if(this.mAddress != null) {
            ((ActionAddressResponseEntity) value).mAddress = this.mAddress.convert();
        }

        // A null message leaves the value's mMessage at whatever default
        // ActionAddressResponseEntity gives it.
        if(this.mMessage != null) {
            ((ActionAddressResponseEntity) value).mMessage = this.mMessage;
        }

        apiResponse.mValueEntity = value;
        return apiResponse;
    }

    @Override
    public String toString() {
        final Gson gson = new Gson();
		// The instanceof test is true for any non-null Gson, so serialization always goes through
		// GsonInstrumentation.toJson. The result is the object's JSON, including the inherited
		// fields.
		return gson instanceof Gson ? GsonInstrumentation.toJson(gson, this) : gson.toJson(this);
    }
}
