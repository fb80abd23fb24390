/*
 * Holds one page of seller listings from the "Results" JSON array, with paging data from
 * PagedResponse, and converts each listing in list order into the plugin's SellerListingList.
 */
package com.lanrodex.api.entity.response;

import com.google.gson.annotations.SerializedName;
import com.lanrodex.api.entity.LanrodexEntity;
import com.lanrodex.pluginlib.model.SellerListingList;

import java.util.ArrayList;
import java.util.List;

/**
 * List of SellerListing objects
 */
public class LanrodexSellerListingList extends PagedResponse implements LanrodexEntity
{
    @SerializedName("Results")
    public List<LanrodexSellerListing> mList;
    
    /**
     * Constructor
     */
    public LanrodexSellerListingList()
    {
        // Gives an empty list by default, so toString and convert still work when "Results" is
        // missing.
        mList = new ArrayList<LanrodexSellerListing>();
    }

    /**
     * @param lanrodexSellerListings the sellerListings values
     */
    public LanrodexSellerListingList(final List<LanrodexSellerListing> lanrodexSellerListings)
    {
        mList = lanrodexSellerListings;
    }

    @Override
    public boolean equals(Object o)
    {
        // Only another LanrodexSellerListingList can be equal, and then its listings must match
        // pairwise in order under LanrodexSellerListing.equals.
        return o instanceof LanrodexSellerListingList && mList.equals(((LanrodexSellerListingList) o).mList);
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append("Seller Listings(");

        // Counts the entries so ", " goes between listings but not before the first.
        int i = 0;
        for (LanrodexSellerListing entry : mList)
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
    public SellerListingList convert()
    {
        SellerListingList sellerListingResponse = new SellerListingList();
        // There is no null check here, so mList must not be null when this runs.
        for ( LanrodexSellerListing apiSellerListing : mList)
        {
            sellerListingResponse.add(apiSellerListing.convert());
        }
        return sellerListingResponse;
    }
    
    
}
