/*
 * Holds one page of sales from the "Results" JSON array, with paging data from PagedResponse, and
 * converts it entry by entry into the plugin's SaleList.
 */
package com.lanrodex.api.entity.response;

import com.google.gson.annotations.SerializedName;
import com.lanrodex.api.entity.LanrodexEntity;
import com.lanrodex.pluginlib.model.SaleList;

import java.util.ArrayList;
import java.util.List;

/**
 * List of sales
 */
public class LanrodexSaleList extends PagedResponse implements LanrodexEntity
{
    @SerializedName("Results")
    public List<LanrodexSale> mList;

    /**
     * Constructor
     */
    public LanrodexSaleList()
    {
        // Starts with an empty list so a response without "Results" still converts and prints.
        mList = new ArrayList<LanrodexSale>();
    }

    /**
     * Constructor
     *
     * @param saleList
     *            the object
     */
    public LanrodexSaleList(final List<LanrodexSale> saleList)
    {
        // Stores the caller's list reference as given, including null.
        mList = saleList;
    }

    @Override
    public boolean equals(Object o)
    {
        // Two sale lists are equal when their lists hold equal sales in the same order, as decided
        // by LanrodexSale.equals.
        if (o instanceof LanrodexSaleList)
        {
            return mList.equals(((LanrodexSaleList) o).mList);
        }
        // Any other non-null object is compared with the list itself, so a plain List holding the
        // same sales also counts as equal.
        return o == null ? false : mList.equals(o);
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append("Sales List(");

        int i = 0;
        for (LanrodexSale entry : mList)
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
    public SaleList convert()
    {
        SaleList internalList = new SaleList();
        // There is no null check, unlike LanrodexReasonList.convert. mList must be non-null here,
        // and the list-taking constructor does not enforce that.
        for (LanrodexSale sale : mList)
        {
            internalList.add(sale.convert());
        }

        return internalList;
    }
}
