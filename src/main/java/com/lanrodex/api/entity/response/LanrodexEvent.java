/*
 * Maps an event from the response: id, name, listing and ticket counts, minimum price, local and
 * UTC start times, currency and three availability flags. convert() builds a pluginlib Event from
 * these fields. Its listings flag comes from hasListings(), which requires both public flags and
 * at least one listing, and the UTC start is set after construction. equals compares the scalar
 * fields and the local start instant but not the UTC start. A DateFormat is kept on the side and
 * exposed only through its getter and setter.
 */
package com.lanrodex.api.entity.response;

import com.google.gson.annotations.SerializedName;
import com.lanrodex.api.entity.LanrodexEntity;
import com.lanrodex.api.util.Utils;
import com.lanrodex.pluginlib.model.Event;

import java.text.DateFormat;
import java.util.Date;

public class LanrodexEvent implements LanrodexEntity {

	//region Fields

	@SerializedName("Id")
	public int mId;

	@SerializedName("Name")
	public String mName;

	@SerializedName("TotalListings")
	public int mTotalListings;

	@SerializedName("TotalAvailableTickets")
	public int mTotalAvailableTickets;

	@SerializedName("MinimumPrice")
	public float mMinimumPrice;

	@SerializedName("StartDateTimeLocal")
	public Date mStartDateTimeLocal;

	@SerializedName("StartDateTimeUtc")
	public Date mStartDateTimeUTC;

	@SerializedName("DefaultCurrencyCode")
	public String mDefaultCurrencyCode;

	@SerializedName("IsAvailableForPublicListing")
	public boolean mIsAvailableForPublicListing;

	@SerializedName("IsAvailableForPublicPurchase")
	public boolean mIsAvailableForPublicPurchase;

	@SerializedName("HasPremiumListings")
	public boolean mHasPremiumListings;

	/**
	 * Starts as DateFormat.getInstance(), the default short date and time format for the default
	 * locale. equals and toString ignore it.
	 */
	private DateFormat format = DateFormat.getInstance();

	//endregion

	//region Constructors

	public LanrodexEvent() {
	}

	/**
	 * Leaves mStartDateTimeUTC null, so convert() on an event built this way copies a null UTC
	 * start into the Event.
	 */
	public LanrodexEvent(int id, String name, int totalListings, int totalTickets,
						float minimumPrice, Date startDateTime, String currencyCode,
						boolean isAvailableForListing,
						boolean isAvailableForSale, boolean hasPremiumListings) {
		super();
		mId = id;
		mName = name;
		mTotalListings = totalListings;
		mTotalAvailableTickets = totalTickets;
		mMinimumPrice = minimumPrice;
		mStartDateTimeLocal = startDateTime;
		mDefaultCurrencyCode = currencyCode;
		mIsAvailableForPublicListing = isAvailableForListing;
		mIsAvailableForPublicPurchase = isAvailableForSale;
		mHasPremiumListings = hasPremiumListings;
	}

	/**
	 * Assigns the same ten fields as the constructor above and stores nothing else.
	 */
	public LanrodexEvent(int id, String name, int totalListings, int totalTickets,
						float minimumPrice, Date startDateTime, String currencyCode,
						boolean isAvailableForListing,
						boolean isAvailableForSale, boolean hasPremiumListings,
						LanrodexLink venue) {
		super();
		mId = id;
		mName = name;
		mTotalListings = totalListings;
		mTotalAvailableTickets = totalTickets;
		mMinimumPrice = minimumPrice;
		mStartDateTimeLocal = startDateTime;
		mDefaultCurrencyCode = currencyCode;
		mIsAvailableForPublicListing = isAvailableForListing;
		mIsAvailableForPublicPurchase = isAvailableForSale;
		mHasPremiumListings = hasPremiumListings;
	}
	//endregion

	//region LanrodexEntity

	@Override
	public Event convert() {
		// hasListings() is evaluated at conversion time. The fourth and fifth arguments are always
		// null and "GB", whatever the response held. The remaining arguments come straight from
		// the mapped fields.
		final Event newEvent = new Event(mId,
				mName, hasListings(),
				null, "GB", mStartDateTimeLocal,
				mMinimumPrice, mDefaultCurrencyCode,
				mTotalAvailableTickets, mIsAvailableForPublicPurchase);
		// The UTC start is not a constructor parameter of Event, so it is set on the result
		// afterwards.
		newEvent.mStartDateTimeUTC = mStartDateTimeUTC;
		return newEvent;
	}

	/**
	 * A null argument gives false. Any other argument is cast to LanrodexEvent. Both local start
	 * dates must be non-null because getTime() is called on them. The UTC start and the format are
	 * not compared.
	 */
	@Override
	public boolean equals(Object object) {
		if (object == null) {
			return false;
		} else if (!Utils.compareObjects(Integer.valueOf(mId),
				Integer.valueOf(((LanrodexEvent) object).mId))) {
			return false;
		} else if (!Utils.compareObjects(mName,
				((LanrodexEvent) object).mName)) {
			return false;
		} else if (mTotalListings != ((LanrodexEvent) object).mTotalListings) {
			return false;
		} else if (mTotalAvailableTickets != ((LanrodexEvent) object).mTotalAvailableTickets) {
			return false;
		} else if (mMinimumPrice != ((LanrodexEvent) object).mMinimumPrice) {
			return false;
		} else if (mStartDateTimeLocal.getTime() != ((LanrodexEvent) object).mStartDateTimeLocal.getTime()) {
			return false;
		} else if (!Utils.compareObjects(mDefaultCurrencyCode,
				((LanrodexEvent) object).mDefaultCurrencyCode)) {
			return false;
		} else if (mIsAvailableForPublicListing != ((LanrodexEvent) object).mIsAvailableForPublicListing) {
			return false;
		} else if (mIsAvailableForPublicPurchase != ((LanrodexEvent) object).mIsAvailableForPublicPurchase) {
			return false;
		} else if (mHasPremiumListings != ((LanrodexEvent) object).mHasPremiumListings) {
			return false;
		}

		return true;
	}

	public DateFormat getFormat() {
		return format;
	}

	public void setFormat(DateFormat format) {
		this.format = format;
	}

	public boolean hasListings() {
		// For example, with both public flags true and mTotalListings 3 it returns true, but with
		// mTotalListings 0 or either flag false it returns false.
		return (mIsAvailableForPublicListing && mIsAvailableForPublicPurchase && mTotalListings > 0);
	}

	@Override
	public String toString() {
		// Only the id and name are printed; the counts, price, dates and flags are left out.
		return "Event: { Id = " + mId + ", Name: " + mName + " }";
	}

	//endregion

}
