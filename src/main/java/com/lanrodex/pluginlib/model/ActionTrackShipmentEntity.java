/*
 * Action value with a tracking URL and tracking number. Both constructors leave unnamed fields
 * null. equals matches on both fields, and map() provides no entries.
 */
package com.lanrodex.pluginlib.model;

import com.lanrodex.pluginlib.utils.Utils;

import java.util.HashMap;

public class ActionTrackShipmentEntity extends BaseModel implements ActionValueEntity {
    public String mUrl;
    public String mTrackingNumber;

    public ActionTrackShipmentEntity() {
        super();
    }

    public ActionTrackShipmentEntity(String mUrl) {
        this.mUrl = mUrl;
    }

    public ActionTrackShipmentEntity(String mUrl, String trackingNumber) {
        this.mUrl = mUrl;
        this.mTrackingNumber = trackingNumber;
    }

    @Override
    protected HashMap<String, Object> map() {
        // Returns null rather than a map, so this entity offers no key/value form.
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // A non-null argument is cast to this type before comparing.
        ActionTrackShipmentEntity otherObj = (ActionTrackShipmentEntity) o;
        // Two entities are equal only when both the URL and the tracking number compare equal
        // through Utils.compareObjects.
        if (Utils.compareObjects(this.mUrl, otherObj.mUrl) &&
                Utils.compareObjects(this.mTrackingNumber, otherObj.mTrackingNumber)) {
            return true;
        }

        return false;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TrackShipmentDetails: (")
                .append("Url: ").append(mUrl)
                .append(", TrackingNumber: ").append(mTrackingNumber)
                .append(")");

        return sb.toString();
    }
}
