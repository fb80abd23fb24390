/*
 * Holds one venue as Gson reads it and builds the plugin Venue from its name, address, country,
 * postal and time zone fields. There are two constructors: a short id-and-name form and a full
 * form. equals uses only id, name and postal code, so venues that differ in other fields still
 * compare equal.
 */
package com.lanrodex.api.entity.response;

import com.google.gson.annotations.SerializedName;
import com.lanrodex.api.entity.LanrodexEntity;
import com.lanrodex.api.util.Utils;
import com.lanrodex.pluginlib.model.Venue;

/**
 * Gson-mapped venue. convert() maps it to the plugin Venue; the Events and MetroArea links stay
 * behind.
 */
public class LanrodexVenue implements LanrodexEntity<Venue> {

	//region Fields

	@SerializedName("Id")
	public int mId;

	@SerializedName("Name")
	public String mName;

	@SerializedName("AddressLine1")
	public String mAddressLine1;

	@SerializedName("AddressLine2")
	public String mAddressLine2;

	@SerializedName("City")
	public String mCity;

	@SerializedName("StateProvince")
	public String mStateProvince;

	@SerializedName("CountryCode")
	public String mCountryCode;

	@SerializedName("CountryName")
	public String mCountryName;

	@SerializedName("PostalCode")
	public String mPostalCode;

	@SerializedName("Events")
	public LanrodexLink mEvents;

	@SerializedName("MetroArea")
	public LanrodexLink mMetroArea;

	/**
	 * Stays 0 when the JSON has no "TimeZoneId".
	 */
	@SerializedName("TimeZoneId")
	public int mTimeZoneId;

	@SerializedName("TimeZoneDescription")
	public String mTimeZoneDescription;

	//endregion

	//region Constructors

	public LanrodexVenue() {
	}

	/**
	 * Address, country, links and time zone stay null or 0 here, and convert() passes them on as
	 * they are.
	 */
	public LanrodexVenue(int id, String name) {
		mId = id;
		mName = name;
	}

	public LanrodexVenue(int id, String name, String addressLine1, String addressLine2,
						String city, String stateProvince, String countryCode, String countryName,
						String postalCode, LanrodexLink events, LanrodexLink metroArea,
						int timeZoneId, String timeZoneDescription) {
		mId = id;
		mName = name;
		mAddressLine1 = addressLine1;
		mAddressLine2 = addressLine2;
		mCity = city;
		mStateProvince = stateProvince;
		mCountryCode = countryCode;
		mCountryName = countryName;
		mPostalCode = postalCode;
		mEvents = events;
		mMetroArea = metroArea;
		mTimeZoneId = timeZoneId;
		mTimeZoneDescription = timeZoneDescription;
	}

	//endregion

	//region LanrodexEntity

	@Override
	public Venue convert() {
		// Most arguments are Strings in a fixed order matching Venue's constructor, so swapping
		// two of them, e.g. city and state, would still compile but fill the wrong fields.
		return new Venue(mId, mName, mAddressLine1, mAddressLine2, mCity, mStateProvince,
				mCountryCode, mCountryName, mPostalCode, mTimeZoneId, mTimeZoneDescription);
	}

	/**
	 * Compares id, name and postal code, as Venue does.
	 */
	@Override
	public boolean equals(Object object) {
		if (object == null) {
			return false;
		} else if (mId != ((LanrodexVenue) object).mId) {
			return false;
		} else if (!Utils.compareObjects(mName, ((LanrodexVenue) object).mName)) {
			return false;
		}

		return Utils.compareObjects(mPostalCode, ((LanrodexVenue) object).mPostalCode);
	}

	@Override
	public String toString() {
		// Prints id and name only; the postal code, which equals also checks, is not printed.
		return "Venue: { Id = " + mId + ", Name: " + mName + " }";
	}

	//endregion
}
