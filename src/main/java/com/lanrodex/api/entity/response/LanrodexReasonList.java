/*
 * Holds one page of reasons read from the "Results" JSON array, with paging data from
 * PagedResponse, and turns it into the plugin's ReasonList by converting each entry in order.
 * equals and toString both work on that list.
 */
package com.lanrodex.api.entity.response;

import com.google.gson.annotations.SerializedName;
import com.lanrodex.api.entity.LanrodexEntity;
import com.lanrodex.pluginlib.model.ReasonList;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of reasons
 */
public class LanrodexReasonList extends PagedResponse implements LanrodexEntity
{
    @SerializedName("Results")
    public List<LanrodexReason> mList;

    /**
     * Constructor
     */
    public LanrodexReasonList()
    {
        // Gson calls this no-arg constructor before filling fields, so when "Results" is absent
        // the list stays empty rather than null.
        mList = new ArrayList<LanrodexReason>();
    }

    /**
     * Constructor
     *
     * @param reasonList
     *            Array list of reason objects
     */
    public LanrodexReasonList(final List<LanrodexReason> reasonList)
    {
        mList = reasonList;
    }

    @Override
    public boolean equals(Object o)
    {
        return o instanceof LanrodexReasonList && mList.equals(((LanrodexReasonList) o).mList);
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append("Reasons(");

        // Counts the entries written so the ", " separator goes before every entry but the first,
        // e.g. two reasons give "Reasons(a, b)".
        int i = 0;
        for (LanrodexReason entry : mList)
        {
            if (i > 0)
            {
                builder.append(", ");
            }
            builder.append(entry.toString());
            i++;
        }
        builder.append(")");
        return builder.toString();
    }

    /* (non-Javadoc)
     * @see com.lanrodex.api.entity.LanrodexEntity#convert()
     */
    @Override
    public ReasonList convert()
    {
        ReasonList internalList = new ReasonList();
        // A null or empty list yields an empty ReasonList.
        if (mList != null && !mList.isEmpty())
        {
            for (LanrodexReason reason : mList)
            {
                internalList.add(reason.convert());
            }
        }
        return internalList;
    }
}
