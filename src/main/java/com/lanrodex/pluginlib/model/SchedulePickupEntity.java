/*
 * Carries the carrier id, address id and chosen pickup window needed to schedule a pickup; the
 * no-argument constructor leaves both ids at 0 and the window null.
 */
package com.lanrodex.pluginlib.model;

/**
 *
 * Model class for holding schedule pickup data.
 *
 */
public class SchedulePickupEntity {

    public SchedulePickupEntity() {

    }

    public SchedulePickupEntity(int carrierId, int addressId, PickupWindow pickupWindow) {
        mCarrierId = carrierId;
        mAddressId = addressId;
        mPickupWindow = pickupWindow;
    }

    public int mCarrierId;
    public int mAddressId;
    public PickupWindow mPickupWindow;

    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();

        sb.append("SchedulePickupEntity { ");
        sb.append(" mCarrierId: ").append(mCarrierId);
        sb.append(", mAddressId: ").append(mAddressId);
        // Appending the window uses its toString(), so only the start time shows, or "null" when
        // there is no window.
        sb.append(", mPickupWindow: ").append(mPickupWindow);

        return sb.toString();
    }
}
