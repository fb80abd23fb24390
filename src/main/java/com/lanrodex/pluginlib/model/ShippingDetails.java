/*
 * Holds one shipping detail entry: an id, a label, the label's format and a delivery method. map()
 * gives these four values under their wire keys, toString prints that map as key: value pairs, and
 * equals matches on all four fields.
 */
package com.lanrodex.pluginlib.model;

import com.lanrodex.pluginlib.utils.Utils;

import java.util.HashMap;

public class ShippingDetails extends BaseModel {
    public int mId;
    public String mLabel;
    public String mLabelFormat;
    public String mDeliveryMethod;

    public ShippingDetails() {

    }

    public ShippingDetails(int id, String label, String labelFormat, String deliveryMethod) {
        this.mId = id;
        this.mLabel = label;
        this.mLabelFormat = labelFormat;
        this.mDeliveryMethod = deliveryMethod;
    }

    @Override
    protected HashMap<String, Object> map() {
        HashMap<String, Object> map = new HashMap<String, Object>();

        // The id goes out under shipping_detail_id rather than a plain id key.
        map.put("shipping_detail_id", this.mId);
        map.put("label", nullCheckString(this.mLabel));
        map.put("label_format", nullCheckString(this.mLabelFormat));
        map.put("delivery_method", nullCheckString(this.mDeliveryMethod));

        return map;
    }

    @Override
    public String toString() {
        // A new map is built on each call, so the pair order follows HashMap iteration and is not
        // fixed.
        HashMap<String, Object> map = map();
        StringBuilder stringBuilder = new StringBuilder();
        for (String key : map.keySet()) {
            if (stringBuilder.length() > 0) {
                stringBuilder.append(", ");
            }
            stringBuilder.append(key);
            stringBuilder.append(": ");
            stringBuilder.append(String.valueOf(map.get(key)));
        }
        return stringBuilder.toString();
    }

    @Override
    public boolean equals(Object object) {
        boolean isEqual = false;

        if (object != null) {
            isEqual = true;

            // Checks stop at the first mismatch, in this order: id, label, label format, delivery
            // method. Every field must match for the two entries to be equal.
            if (this.mId != ((ShippingDetails) object).mId)    {
                isEqual = false;
            } else if (!Utils.compareObjects(this.mLabel, ((ShippingDetails) object).mLabel)) {
                isEqual = false;
            } else if (!Utils.compareObjects(this.mLabelFormat, ((ShippingDetails) object).mLabelFormat)) {
                isEqual = false;
            } else if (!Utils.compareObjects(this.mDeliveryMethod, ((ShippingDetails) object).mDeliveryMethod)) {
                isEqual = false;
            }
        }

        return isEqual;
    }
}
