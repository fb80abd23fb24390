/*
 * Gson maps a carrier's id, name and pickup windows onto public fields, and convert copies them
 * into a pluginlib Carrier, turning each LanrodexPickupWindow through its own convert. Identity in
 * equals and hashCode rests on id and name alone, so two carriers that differ only in their pickup
 * windows compare equal and hash alike.
 */
package com.lanrodex.api.entity.response;

import com.google.gson.annotations.SerializedName;
import com.lanrodex.api.entity.LanrodexEntity;
import com.lanrodex.api.util.Utils;
import com.lanrodex.pluginlib.model.Carrier;
import com.lanrodex.pluginlib.model.PickupWindow;
import com.lanrodex.pluginlib.model.PickupWindowList;

import java.util.List;

/**
 * Model used for carrier data
 */
public class LanrodexCarrier implements LanrodexEntity {

    @SerializedName("CarrierId")
    public int mCarrierId;

    @SerializedName("CarrierName")
    public String mCarrierName;

    @SerializedName("PickupWindows")
    public List<LanrodexPickupWindow> mPickupWindowList;


    @Override
    public Carrier convert() {
        Carrier carrier = new Carrier();
        carrier.mCarrierId = this.mCarrierId;
        carrier.mCarrierName = this.mCarrierName;

        // The result always gets a fresh PickupWindowList, so a response with no PickupWindows key
        // yields an empty list rather than null.
        carrier.mPickupWindowList = new PickupWindowList();
        if (this.mPickupWindowList != null) {

            for (LanrodexPickupWindow window : this.mPickupWindowList) {
                carrier.mPickupWindowList.add((PickupWindow) window.convert());
            }
        }

        return carrier;
    }

    @Override
    public boolean equals(Object other) {
        // The instanceof test is false for null, so null and any other type return false before
        // the casts below run.
        if (!(other instanceof LanrodexCarrier))
            return false;

        if (this.mCarrierId != (((LanrodexCarrier) other).mCarrierId)) {
            return false;
        }
        if (!Utils.compareObjects(this.mCarrierName, ((LanrodexCarrier) other).mCarrierName)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals so equal carriers share a hash; for example id
        // 7 with a null name gives 31 * 7 + 0 = 217.
        return 31 * mCarrierId + (mCarrierName != null ? mCarrierName.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Pickup windows are left out, so a carrier list's string shows only ids and names.
        builder.append("LanrodexCarrier {")
                .append("Id: ").append(mCarrierId)
                .append(", Name: ").append(mCarrierName)
                .append(" }");
        return builder.toString();
    }
}
