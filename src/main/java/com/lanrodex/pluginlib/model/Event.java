/*
 * Models an event with id, name, dates, price, venue and ticket availability, built through one of
 * several constructors and exposed as a key/value map by map(). toString prints that map plus
 * venue details. equals compares the scalar fields but not the venue, ticket counts,
 * public-purchase flag or listing sum. getListItemId returns the event id so events can be shown
 * through the ListItem contract.
 */
package com.lanrodex.pluginlib.model;

import com.lanrodex.pluginlib.utils.Utils;

import java.util.Date;
import java.util.HashMap;
import java.util.Set;

/**
 * Model for Event.
 */
public class Event extends BaseModel implements ListItem {
	public int mEventId;
	public String mEventName;
	public String mCountryCode;
	public Date mEventStartDate;
	public float mMinimumPrice;
	public boolean mHasListings;
	public String mCurrencyCode;
	public Venue mVenue;
	public int mTotalAvailableTickets;
	public boolean mIsAvailableForPublicPurchase;
	public int mListingSum;
	public Date mStartDateTimeUTC;
	
	/**
	 * Default constructor.
	 */
	public Event() {
		// Only the no-arg constructor creates a Venue; the three-argument constructor leaves
		// mVenue null, which map() and toString() both check for.
		mVenue = new Venue();
	}
	
	/**
	 * Constructor
	 * 
	 * @param id
	 * @param name
	 * @param hasListings
	 */
	public Event(int id, String name, boolean hasListings) {
		mEventId = id;
		mEventName = name;
		mHasListings = hasListings;
	}
	
	/**
	 * Constructor
	 * 
	 * @param id
	 * @param name
	 * @param hasListings
	 * @param venue
	 * @param countryCode
	 * @param startDate
	 * @param minimumPrice
	 * @param currencyCode
	 */
	public Event(int id, String name, boolean hasListings, Venue venue, String countryCode, Date startDate, float minimumPrice, String currencyCode) {
		// Chains to the three-argument constructor for id, name and listing flag, then fills the
		// remaining fields; total tickets and the public-purchase flag stay at their defaults.
		this(id, name, hasListings);
		
		mVenue = venue;
		mCountryCode = countryCode;
		mEventStartDate = startDate;
		mMinimumPrice = minimumPrice;
		mCurrencyCode = currencyCode;
	}
	
	/**
	 * Constructor
	 * 
	 * @param id
	 * @param name
	 * @param hasListings
	 * @param venue
	 * @param countryCode
	 * @param startDate
	 * @param minimumPrice
	 * @param currencyCode
	 * @param totalAvailableTickets
	 * @param isAvailableForPublicPurchase
	 */
	public Event(int id, String name, boolean hasListings, Venue venue, String countryCode, Date startDate, float minimumPrice, String currencyCode, int totalAvailableTickets, boolean isAvailableForPublicPurchase) {
		this(id, name, hasListings);
		
		mVenue = venue;
		mCountryCode = countryCode;
		mEventStartDate = startDate;
		mMinimumPrice = minimumPrice;
		mCurrencyCode = currencyCode;
		mTotalAvailableTickets = totalAvailableTickets;
		mIsAvailableForPublicPurchase = isAvailableForPublicPurchase;
	}

	/**
	 * Sets every field directly without chaining; only mListingSum is left at its default of 0, to
	 * be filled later through setListingSum.
	 */
	public Event(int eventId, String eventName, String countryCode, Date eventStartDate, float minimumPrice,
			boolean hasListings, String currencyCode, Venue venue, int totalAvailableTickets,
			boolean isAvailableForPublicPurchase, Date startDateTimeUTC) {
		mEventId = eventId;
		mEventName = eventName;
		mCountryCode = countryCode;
		mEventStartDate = eventStartDate;
		mMinimumPrice = minimumPrice;
		mHasListings = hasListings;
		mCurrencyCode = currencyCode;
		mVenue = venue;
		mTotalAvailableTickets = totalAvailableTickets;
		mIsAvailableForPublicPurchase = isAvailableForPublicPurchase;
		mStartDateTimeUTC = startDateTimeUTC;
		
	}

	@Override
	protected HashMap<String, Object> map() {
		HashMap<String, Object> data = new HashMap<String, Object>();
		
		data.put("event_id", mEventId);
		data.put("event_name", nullCheckString(mEventName));
		data.put("country_code", nullCheckString(mCountryCode));
		data.put("start_date_time_local", nullCheckDate(mEventStartDate)); 
		data.put("minimum_price", mMinimumPrice);
		data.put("has_listings", mHasListings);
		data.put("currency_code", nullCheckString(mCurrencyCode));
		// venue_id is written only when a venue is set and its id is above 0; otherwise the key is
		// absent rather than zero or null.
		if (mVenue != null && mVenue.mId > 0) { 
			data.put("venue_id", mVenue.mId);
		}
		data.put("start_date_time_utc", nullCheckDate(mStartDateTimeUTC)); 
		
		return data;
	}
	
	@Override
	public String toString() {
		HashMap<String, Object> map = map();
	
		StringBuilder sb = new StringBuilder();
		
		// Keys come out in HashMap iteration order, not insertion order, so the field order in the
		// string is not fixed by map().
		Set<String> keys = map.keySet();
		
		for(String key : keys) {
			// An empty builder marks the first entry: it gets the "Event {" prefix, and every
			// later entry gets a comma separator.
			if (sb.length() <= 0) { sb.append("Event {"); } else { sb.append(", "); }
			String value = String.valueOf(map.get(key));
			sb.append(key).append(": ").append(value);
		}
		
		// add venue to string if the event has one
		if (mVenue != null) {
			// Venue fields are appended through string concatenation, so a null name, city or
			// country prints as "null".
			sb.append(" Venue {");
			sb.append(" Name: " + mVenue.mName).append(", City: " + mVenue.mCity).append(", Country: " + mVenue.mCountryName);
		}
		
		sb.append("}");
		
		return sb.toString();
	}
	
	public boolean equals(Object o){
		if (o == null) {
			return false;
		}
		
		if (mEventId != ((Event)o).mEventId) {
			return false;
		}
		
		if (!Utils.compareObjects(mEventName, ((Event)o).mEventName)) {
			return false;
		}
		
		if (!Utils.compareObjects(mCountryCode, ((Event)o).mCountryCode)) {
			return false;
		}
		
		if (!Utils.compareObjects(mEventStartDate, ((Event)o).mEventStartDate)) {
			return false;
		}
		
		// Prices are compared with !=, so two events match only with exactly equal float prices,
		// and a NaN price never matches.
		if (mMinimumPrice != ((Event)o).mMinimumPrice) {
			return false;
		}
				
		if (mHasListings != ((Event)o).mHasListings) {
			return false;
		}
		
		if (!Utils.compareObjects(mCurrencyCode, ((Event)o).mCurrencyCode)) {
			return false;
		}

		if (!Utils.compareObjects(mStartDateTimeUTC, ((Event)o).mStartDateTimeUTC)) {
			return false;
		}
		
		return true;
	}

	public int getEventId() {
		return mEventId;
	}

	public String getEventName() {
		return mEventName;
	}

	public String getCountryCode() {
		return mCountryCode;
	}

	public Date getEventStartDate() {
		return mEventStartDate;
	}

	public String getCurrencyCode() {
		return mCurrencyCode;
	}

	public Venue getVenue() {
		return mVenue;
	}
	
	public int getTotalAvailableTickets() {
		return mTotalAvailableTickets;
	}

	public int getListingSum() {
		return mListingSum;
	}

	/**
	 * mListingSum is assigned only here; no constructor sets it.
	 */
	public void setListingSum(int mListingSum) {
		this.mListingSum = mListingSum;
	}
	
	public Date getStartDateTimeUTC() {
		return mStartDateTimeUTC;
	}

	/**
	 * The event id doubles as the list item id.
	 */
	@Override
	public int getListItemId() {
		return getEventId();
	}
}
