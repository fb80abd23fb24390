package com.lanrodex.api.entity.response;

import com.google.gson.annotations.SerializedName;
import com.lanrodex.api.entity.LanrodexEntity;
import com.lanrodex.pluginlib.model.TicketClassList;

import java.util.List;

/**
 * Paged ticket class response read from the "Results" array. convert() maps each entry to the
 * plugin TicketClassList in the same order.
 */
public class LanrodexTicketClassList extends PagedResponse implements LanrodexEntity<TicketClassList> {

    @SerializedName("Results")
    public List<LanrodexTicketClass> mList;

    public LanrodexTicketClassList() {

    }

    public LanrodexTicketClassList(List<LanrodexTicketClass> list) {
        mList = list;
    }

    @Override
    public TicketClassList convert() {
        TicketClassList list = new TicketClassList();
        if (mList != null && !mList.isEmpty()) {
            for (LanrodexTicketClass ticketClass : mList) {
                list.add(ticketClass.convert());
            }
        }

        return list;
    }

    @Override
    public String toString() {
        return "TicketClasses" + mList;
    }
}
