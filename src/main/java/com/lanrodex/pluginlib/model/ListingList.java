package com.lanrodex.pluginlib.model;

import com.lanrodex.pluginlib.response.ListEntity;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Listing list.
 */
public class ListingList extends ListEntity<Listing> {
	/**
	 * Instantiates a new listing list.
	 */
	public ListingList() {
		super();
	}
	
	/**
	 * Instantiates a new listing list.
	 *
	 * @param source the source
	 */
	public ListingList(List<Listing> source) {
		super(source);
	}
	
	/**
	 * Sort by id.
	 */
	public void sortById() {
		Collections.sort(mList, new Comparator<Listing>() {
			public int compare(Listing o1, Listing o2) {
				// Integer.compareTo avoids the overflow that subtracting ids would hit, e.g.
				// Integer.MIN_VALUE minus 1 wraps positive.
				return Integer.valueOf(o1.getListingId()).compareTo(
						Integer.valueOf(o2.getListingId()));
			}
		});
	}
	
	/**
	 * List to map.
	 *
	 * @return the map
	 */
	public Map<Integer, Listing> listToMap() {
		Map<Integer, Listing> listings = new HashMap<Integer, Listing>();

		// Listings sharing an id collapse to one entry, and the last one in list order wins.
		for (Listing listing : mList) {
			listings.put(listing.getListingId(), listing);
		}
		return listings;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		StringBuilder result = new StringBuilder();
		result.append("ListingsList(");
		int index = 0;
		for (Listing listing : mList) {
			// Separators go only between items, so an empty list prints "ListingsList()".
			if (index > 0) {
				result.append(", ");
			}
			result.append(listing.toString());
			index++;
		}
		result.append(")");
		return result.toString();
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// This follows list contents and order, so it changes after sorting or editing.
		return mList.hashCode();
	}
}
