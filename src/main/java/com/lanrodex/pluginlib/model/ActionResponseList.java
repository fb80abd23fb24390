/*
 * List wrapper for action responses whose toString joins the non-null entries.
 */
package com.lanrodex.pluginlib.model;

import com.lanrodex.pluginlib.response.ListEntity;

import java.util.List;

public class ActionResponseList extends ListEntity<ActionResponseEntity> {
    public ActionResponseList() {
        super();
    }

    public ActionResponseList(List<ActionResponseEntity> list) {
        super(list);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ActionResponseList");
        sb.append("(");
        int entityCount = 0;
        // Null entries are skipped, and the separator depends on how many entries were written,
        // not on the index. For example, [a, null, b] gives "ActionResponseList(a, b)".
        for (ActionResponseEntity entity : mList) {
            if (entity != null) {
                if (entityCount > 0) {
                    sb.append(", ");
                }
                sb.append(entity.toString());
                entityCount++;
            }
        }
        sb.append(")");

        return sb.toString();
    }
}
