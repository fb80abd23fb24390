/*
 * Holds one event from a search result, read by Gson with a nested "Venue" object, and converts it
 * into the plugin's Event model with its venue attached.
 */
package com.lanrodex.api.response;

import com.google.gson.annotations.SerializedName;
import com.lanrodex.api.entity.response.LanrodexEvent;
import com.lanrodex.pluginlib.model.Event;

public class LanrodexSearchEvent extends LanrodexEvent {
	@SerializedName("Venue")
	public LanrodexSearchVenue mVenue;

	public LanrodexSearchVenue getVenue() {
		return mVenue;
	}

	public void setVenue(LanrodexSearchVenue venue) {
		mVenue = venue;
	}

	@Override
	public Event convert() {
		// The country code is the venue's; the venue itself is set below.
		Event event = new Event(
				mId,
				mName,
				hasListings(),
				null,
				mVenue.mCountryCode,
				mStartDateTimeLocal,
				mMinimumPrice,
				mDefaultCurrencyCode,
				mTotalAvailableTickets,
				mIsAvailableForPublicPurchase);
		// mVenue must be non-null here and in the constructor call above, since both its country
		// code and its own conversion are read from it.
		event.mVenue = mVenue.convert();
		return event;
	}
}
