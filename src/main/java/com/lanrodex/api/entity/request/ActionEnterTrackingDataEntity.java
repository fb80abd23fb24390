/*
 * Carries a transaction id and tracking number that Gson writes as TransactionId and
 * TrackingNumber. toString, equals and hashCode are all built on that same JSON text.
 */
package com.lanrodex.api.entity.request;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

public class ActionEnterTrackingDataEntity {
    @SerializedName("TransactionId")
    private int mTransactionId;
    @SerializedName("TrackingNumber")
    private String mTrackingNumber;

    public ActionEnterTrackingDataEntity(){
    }

    public ActionEnterTrackingDataEntity(int transactionId, String trackingNumber){
        mTransactionId = transactionId;
        mTrackingNumber = trackingNumber;
    }

    public int getTransactionId(){
        return mTransactionId;
    }

    public void setTransactionId(int transactionId){
        mTransactionId = transactionId;
    }

    public String getTrackingNumber(){
        return mTrackingNumber;
    }

    public void setTrackingNumber(String trackingNumber){
        mTrackingNumber = trackingNumber;
    }

    @Override
    public String toString() {
        // Builds a new Gson on each call and serialises through New Relic's GsonInstrumentation
        // wrapper, which delegates to Gson's toJson; with default Gson a null tracking number is
        // left out, giving e.g. {"TransactionId":5}.
        Gson gson = new Gson();
        return GsonInstrumentation.toJson(gson, this);
    };

    @Override
    public boolean equals(Object other) {
        // Equality compares this JSON against other.toString(), so any object producing identical
        // text matches; id 5 with "AB1" equals another instance with id 5 and "AB1".
        if(other == null)
            return false;
        if(this.toString().equals(other.toString()))
            return true;
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same JSON text that equals compares, so equal objects get equal hash codes.
        return toString().hashCode();
    }
}
