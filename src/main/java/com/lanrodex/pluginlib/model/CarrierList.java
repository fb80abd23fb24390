package com.lanrodex.pluginlib.model;

import com.lanrodex.pluginlib.response.ListEntity;

/**
 * List {@link ListEntity} that holds a list of {@link Carrier}s.
 *
 */
public class CarrierList extends ListEntity<Carrier> {

    /**
     * Joins each carrier's text with ", " in list order; an empty list prints "Carriers()".
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("Carriers(");
        int elemCount = 0;
        for (Carrier carrier : mList) {
            if (elemCount > 0) {
                sb.append(", ");
            }
            sb.append(carrier.toString());
            elemCount++;
        }
        sb.append(")");

        return sb.toString();
    }
}
