/*
 * Keeps MarketListingItem entries in the inherited `mList`. It can reorder them in place by
 * numeric price and can copy the entries of one section into a new list. Its string form wraps
 * each item's own text.
 */
package com.lanrodex.pluginlib.model;

import com.lanrodex.pluginlib.response.ListEntity;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * List of market listing items.
 */
public class MarketListingItemList extends ListEntity<MarketListingItem> {
	public MarketListingItemList() {
		super();
	}

	public MarketListingItemList(List<MarketListingItem> source) {
		super(source);
	}

	/**
	 * Sort the list by price.
	 */
	public void sortBySortPrice() {
		// Sorts ascending using `BigDecimal.compareTo`, so 10.0 and 10.00 count as equal and,
		// because the sort is stable, keep their current order. Every item needs a non-null price
		// value.
		Collections.sort(mList, new Comparator<MarketListingItem>() {
			public int compare(MarketListingItem o1, MarketListingItem o2) {
				return o1.getWebsitePriceVal().compareTo(
						o2.getWebsitePriceVal());
			}
		});
	}

	/**
	 * Matching is exact and case-sensitive. The new list holds the same item objects as this one,
	 * not copies, and each item needs a non-null section.
	 */
	public MarketListingItemList getListingsInSection(String sectionName) {
		MarketListingItemList result = new MarketListingItemList();
		for (MarketListingItem listing: mList) {
			if (listing.getSection().equals(sectionName)) {
				result.add(listing);
			}
		}
		return result;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		StringBuilder result = new StringBuilder();
		result.append("MarketListingItemList(");
		int index = 0;
		for (MarketListingItem listing : mList) {
			if (index > 0) {
				result.append(", ");
			}
			result.append(listing.toString());
			index++;
		}
		result.append(")");
		return result.toString();
	}
}
