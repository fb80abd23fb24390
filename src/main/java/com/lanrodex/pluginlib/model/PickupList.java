/*
 * Collection of pickups whose toString() joins each Pickup's text with ", " inside "Pickups(...)";
 * an empty list gives "Pickups()".
 */
package com.lanrodex.pluginlib.model;

import com.lanrodex.pluginlib.response.ListEntity;

/**
 * List {@link ListEntity} that holds a list of {@link Pickup}s.
 *
 */
public class PickupList extends ListEntity<Pickup>{

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("Pickups(");
        int elemCount = 0;
        for (Pickup pickup : mList) {
            // Only elements after the first get a leading separator.
            if (elemCount > 0) {
                sb.append(", ");
            }
            sb.append(pickup.toString());
            elemCount++;
        }
        sb.append(")");

        return sb.toString();
    }
}
