/*
 * Reads a carrier tracking URL and a tracking number and converts them into a plugin library
 * ActionResponseEntity whose value is an ActionTrackShipmentEntity.
 */
package com.lanrodex.api.entity.response;

import com.google.gson.annotations.SerializedName;
import com.lanrodex.api.entity.LanrodexEntity;
import com.lanrodex.pluginlib.model.ActionTrackShipmentEntity;
import com.lanrodex.pluginlib.model.ActionValueEntity;

/**
 * Raw LanrodexEntity, so convert's return type is not tied to a type argument.
 */
public class LanrodexActionTrackShipmentResponseEntity implements LanrodexEntity {

    // region API Accessors
    @SerializedName("CarrierTrackingUrl")
    public String mUrl;

    @SerializedName("TrackingNumber")
    public String mTrackingNumber;
    // endregion

    @Override
    public com.lanrodex.pluginlib.model.ActionResponseEntity convert() {
        com.lanrodex.pluginlib.model.ActionResponseEntity av = new com.lanrodex.pluginlib.model.ActionResponseEntity();
        // Every converted tracking response gets action id 33. The transaction id, success flag
        // and other result fields keep their defaults.
        av.mActionId = 33;

        // The URL and tracking number are passed as they stand, even when null.
        ActionValueEntity actionValueEntity = new ActionTrackShipmentEntity(mUrl, mTrackingNumber);
        av.mValueEntity = actionValueEntity;

        return av;
    }
}
