/*
 * Holds one ticket listing as the seat location, quantity, price and currency, the e-ticket and
 * splitting flags, and some event and status details. The fields are public and are filled by one
 * of two constructors or written directly. `map()` turns a subset of them into a key/value table.
 * `toString()` renders that table. Equality uses only the id and the seat location, not price or
 * quantity.
 */
package com.lanrodex.pluginlib.model;

import com.lanrodex.pluginlib.utils.Utils;

import java.math.BigDecimal;
import java.util.HashMap;

public class Listing extends BaseTicket {
	public Listing() {
	}

	/* Constructors */
	public Listing(int listingId, String section, String row, int quantity,
			String currency, boolean isSplittingAllowed, BigDecimal price,
			String sectionColour, boolean isETicket) {
		// With this constructor, seat, event name, available tickets, active flag, splitting text
		// and ticket type keep Java defaults (null, 0 or false).
		mListingId = listingId;
		mSection = section;
		mRow = row;
		mQuantity = quantity;
		mCurrency = currency;
		mIsSplittingAllowed = isSplittingAllowed;
		mPrice = price;
		mSectionColour = sectionColour;
		mIsETicket = isETicket;
	}

	/**
	 * The parameter order differs from the shorter constructor: isETicket comes before
	 * sectionColour here. Check the argument order when switching between the two constructors.
	 */
	public Listing(int listingId, String section, String row, String seat,
			int quantity, String currency, boolean isSplittingAllowed,
			BigDecimal price, boolean isETicket, String sectionColour,
			String eventName, int availableTickets, boolean isActive,
			String splitting, String ticketType) {
		mListingId = listingId;
		mSection = section;
		mRow = row;
		mSeat = seat;
		mQuantity = quantity;
		mCurrency = currency;
		mIsSplittingAllowed = isSplittingAllowed;
		mPrice = price;
		mIsETicket = isETicket;
		mSectionColour = sectionColour;
		mEventName = eventName;
		mAvailableTickets = availableTickets;
		mIsActive = isActive;
		mSplitting = splitting;
		mTicketType = ticketType;
	}

	/**
	 * Event name, available tickets, active flag, splitting text and ticket type are left out of
	 * the table. Price values go in as they are, so they can be null.
	 */
	@Override
	protected HashMap<String, Object> map() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("listing_id", mListingId);
		map.put("section", nullCheckString(mSection));
		map.put("row", nullCheckString(mRow));
		map.put("seat", nullCheckString(mSeat));
		map.put("quantity", mQuantity);
		map.put("currency", nullCheckString(mCurrency));
		map.put("splitting_allowed",
				mIsSplittingAllowed);
		map.put("price", mPrice);
		map.put("is_eticket", mIsETicket);
		map.put("section_colour",
				nullCheckString(mSectionColour));
		map.put("default_current_price", mDefaultCurrentPrice);
		return map;
	}

	public int getListingId() {
		return mListingId;
	}

	public String getSection() {
		return mSection;
	}

	public String getRow() {
		return mRow;
	}

	public int getQuantity() {
		return mQuantity;
	}

	public String getCurrency() {
		return mCurrency;
	}

	public boolean isSplittingAllowed() {
		return mIsSplittingAllowed;
	}

	public BigDecimal getPrice() {
		return mPrice;
	}

	public boolean isETicket() {
		return mIsETicket;
	}

	public String getSectionColour() {
		return mSectionColour;
	}

	public String getSeat() {
		return mSeat;
	}

	public String getEventName() {
		return mEventName;
	}

	public int getAvailableTickets() {
		return mAvailableTickets;
	}

	public boolean isActive() {
		return mIsActive;
	}

	public String getSplitting() {
		return mSplitting;
	}

	public String getTicketType() {
		return mTicketType;
	}

	/**
	 * Keys come out in HashMap iteration order, not insertion order, for example "row: B,
	 * listing_id: 7, ...", so tests should not depend on the order.
	 */
	@Override
	public String toString() {
		HashMap<String, Object> map = map();
		StringBuilder result = new StringBuilder();
		for (String key : map.keySet()) {
			if (result.length() > 0) {
				result.append(", ");
			}
			result.append(key);
			result.append(": ");
			result.append(map.get(key));
		}
		return result.toString();
	}

	/**
	 * Two listings with the same id, section, row and seat are equal even when price, quantity or
	 * currency differ.
	 */
	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof Listing)) {
			return false;
		}
		if (mListingId != ((Listing) obj).mListingId) {
			return false;
		}
		if (!Utils.compareObjects(mSection, ((Listing) obj).mSection)) {
			return false;
		}
		if (!Utils.compareObjects(mRow, ((Listing) obj).mRow)) {
			return false;
		}
		if (!Utils.compareObjects(mSeat, ((Listing) obj).mSeat)) {
			return false;
		}
		return true;
	}

	/**
	 * The fields are public, so other code can read and overwrite them without going through the
	 * getters.
	 */
	public int mListingId;
	public String mSection;
	public String mRow;
	public int mQuantity;
	public String mCurrency;
	public boolean mIsSplittingAllowed;
	public BigDecimal mPrice;
	public boolean mIsETicket;
	public String mSectionColour;
	/**
	 * Neither constructor assigns this field, and it is read only by `map()`, so it stays null
	 * unless set directly.
	 */
	public BigDecimal mDefaultCurrentPrice;

	public String mEventName;
	public String mSeat;
	public int mAvailableTickets;
	public boolean mIsActive;
	public String mSplitting;
	public String mTicketType;
}
