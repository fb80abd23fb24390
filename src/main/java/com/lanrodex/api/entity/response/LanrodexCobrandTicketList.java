/*
 * Wraps the "Results" array of a paged Gson response as a list of cobrand tickets and maps it into
 * the plugin library's CobrandTicketList by converting each ticket, in order, through its own
 * convert method. Equality looks only at the ticket list, not at anything inherited from
 * PagedResponse.
 */
package com.lanrodex.api.entity.response;

import com.google.gson.annotations.SerializedName;
import com.lanrodex.api.entity.LanrodexEntity;
import com.lanrodex.pluginlib.model.CobrandTicketList;

import java.util.List;

public class LanrodexCobrandTicketList extends PagedResponse implements LanrodexEntity {

    @SerializedName("Results")
    public List<LanrodexCobrandTicket> mList;

    public LanrodexCobrandTicketList() {

    }

    public LanrodexCobrandTicketList(List<LanrodexCobrandTicket> list) {
        mList = list;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        List<LanrodexCobrandTicket> otherList = ((LanrodexCobrandTicketList)o).mList;
        // Two null lists count as equal; otherwise List.equals compares the tickets element by
        // element in order.
        return mList == null ? otherList == null : mList.equals(otherList);
    }

    @Override
    public CobrandTicketList convert() {
        CobrandTicketList cobrandTicketList = new CobrandTicketList();


        // A null or empty list produces an empty CobrandTicketList rather than null.
        if (mList != null && !mList.isEmpty()) {
            for (LanrodexCobrandTicket result : mList) {
                cobrandTicketList.add(result.convert());
            }
        }

        return cobrandTicketList;
    }
}
