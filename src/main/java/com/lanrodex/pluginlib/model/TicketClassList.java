/*
 * Typed list of TicketClass entries built on ListEntity's mList. toString prints TicketClassList(
 * ... ) with each class's own text separated by commas, or TicketClassList() when the list is
 * empty.
 */
package com.lanrodex.pluginlib.model;

import com.lanrodex.pluginlib.response.ListEntity;

import java.util.List;

public class TicketClassList extends ListEntity<TicketClass> {

    public TicketClassList() {}

    public TicketClassList(List<TicketClass> sale) {
        super(sale);
    }

    @Override
    public String toString() {
        int count = 0;
        StringBuilder sb = new StringBuilder();
        sb.append("TicketClassList(");
        for (TicketClass sale : this.mList) {
            if (count > 0) {
                sb.append(", ");
            }
            sb.append(sale.toString());
            count++;
        }

        sb.append(")");
        return sb.toString();
    }

}
