/*
 * Collection of pickup windows printed as "PickupWindowList(...)", each window shown through its
 * own toString(), which is its start time, with ", " between them.
 */
package com.lanrodex.pluginlib.model;

import com.lanrodex.pluginlib.response.ListEntity;

/**
 * List {@link ListEntity} that holds a list of all the {@link PickupWindow}s .
 *
 */
public class PickupWindowList extends ListEntity<PickupWindow> {

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("PickupWindowList(");
        int elemCount = 0;
        // An empty list yields "PickupWindowList()".
        for (PickupWindow category : mList) {
            if (elemCount > 0) {
                sb.append(", ");
            }
            sb.append(category.toString());
            elemCount++;
        }
        sb.append(")");

        return sb.toString();
    }
}
