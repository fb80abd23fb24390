/*
 * Activation list whose toString prints every entry as "ActivationEntity(e1, e2)".
 */
package com.lanrodex.pluginlib.model;

import com.lanrodex.pluginlib.response.ListEntity;

public class ActivationEntityList extends ListEntity<ActivationEntity> {
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ActivationEntity");
        sb.append("(");
        int entityCount = 0;
        // Unlike ActionResponseList, entries are not checked for null before their toString is
        // called.
        for (ActivationEntity entity : mList) {
            if (entityCount > 0) {
                sb.append(", ");
            }
            sb.append(entity.toString());
            entityCount++;
        }
        sb.append(")");

        return sb.toString();
    }
}
