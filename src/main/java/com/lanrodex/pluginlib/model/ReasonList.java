/*
 * Collection of reasons printed as "Reasons(...)", with each element's own text separated by ", ";
 * an empty list prints "Reasons()".
 */
package com.lanrodex.pluginlib.model;

import com.lanrodex.pluginlib.response.ListEntity;

/**
 * List {@link ListEntity} that holds a list of {@link Reason}s.
 *
 */
public class ReasonList extends ListEntity<Reason> {

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("Reasons(");
        int elemCount = 0;
        // elemCount gates the separator, so only the later elements get a leading comma.
        for (Reason category : mList) {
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
