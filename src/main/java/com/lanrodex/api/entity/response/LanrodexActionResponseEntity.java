/*
 * Holds an action result mapped by Gson, with interface accessors that read and write the public
 * fields directly. convert copies the fields into the plugin library's ActionResponseEntity.
 * equals and toString both work on Gson's JSON text, so two instances are equal only when every
 * serialized field matches, including fields that a subclass adds.
 */
package com.lanrodex.api.entity.response;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.util.Arrays;

/**
 * Represents the result of an action
 */
public class LanrodexActionResponseEntity implements ActionResponseEntity {

    // region API Accessors
    @SerializedName("TransactionId")
    public int mTransactionId;

    @SerializedName("Successful")
    public boolean mSuccessful;

    @SerializedName("ErrorMessage")
    public String mErrorMessage;

    @SerializedName("SelfServiceStatusId")
    public int mSelfServiceStatusId;

    /**
     * The array is kept as Integer[], and convert turns it into a list.
     */
    @SerializedName("Actions")
    public Integer[] mActions;

    // endregion

    public LanrodexActionResponseEntity() {
    }

    /**
     * The actions array is stored by reference, not copied.
     */
    public LanrodexActionResponseEntity(int transactionId, boolean successful, String errorMessage, int selfServiceStatusId, Integer[] actions) {
        this.mTransactionId = transactionId;
        this.mSuccessful = successful;
        this.mErrorMessage = errorMessage;
        this.mSelfServiceStatusId = selfServiceStatusId;
        this.mActions = actions;
    }

    @Override
    public String toString() {
        final Gson gson = new Gson();
		// The instanceof test is true for any non-null Gson, so serialization always uses
		// GsonInstrumentation.toJson.
		return gson instanceof Gson ? GsonInstrumentation.toJson(gson, this) : gson.toJson(this);
    }

    @Override
    public boolean equals(Object obj) {
        // Comparing full JSON strings means a subclass's extra fields, such as an address, take
        // part too. An obj of an unrelated class throws ClassCastException.
        return null != obj && toString().equals(((LanrodexActionResponseEntity) obj).toString());
    }

    @Override
    public int getTransactionId() {
        return mTransactionId;
    }

    @Override
    public void setTransactionId(int value) {
        mTransactionId = value;
    }

    @Override
    public boolean isSuccessful() {
        return mSuccessful;
    }

    @Override
    public void setSuccessful(boolean value) {
        this.mSuccessful = value;
    }

    @Override
    public String getErrorMessage() {
        return mErrorMessage;
    }

    @Override
    public void setErrorMessage(String value) {
        mErrorMessage = value;
    }

    @Override
    public int getSelfServiceStatusId() {
        return mSelfServiceStatusId;
    }

    @Override
    public void setSelfServiceStatusId(int value) {
        mSelfServiceStatusId = value;
    }

    @Override
    public Integer[] getActions() {
        return mActions;
    }

    @Override
    public void setActions(Integer[] value) {
        mActions = value;
    }

    @Override
    public com.lanrodex.pluginlib.model.ActionResponseEntity convert() {
        com.lanrodex.pluginlib.model.ActionResponseEntity apiResponse = new com.lanrodex.pluginlib.model.ActionResponseEntity();
        apiResponse.mTransactionId = this.mTransactionId;
        apiResponse.mErrorMessage = this.mErrorMessage;
        apiResponse.mSelfServiceStatusId = this.mSelfServiceStatusId;
        apiResponse.mSuccessful = this.mSuccessful;

        // A null array leaves mActions unset. An empty array becomes an empty list, whereas the
        // address subclass leaves an empty array unset.
        if(this.mActions != null) {
            // Arrays.asList returns a fixed-size view backed by the array, so a later write to an
            // element of mActions shows up in the converted list.
            apiResponse.mActions = Arrays.asList(this.mActions);
        }

        return apiResponse;
    }
}
