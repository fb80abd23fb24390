/*
 * Maps a country entry with its code, name and a geography link. convert() copies only the code
 * and name into a pluginlib Country and drops the geography. equals compares all three fields,
 * while toString prints only the code and name.
 */
package com.lanrodex.api.entity.response;

import com.google.gson.annotations.SerializedName;
import com.lanrodex.api.entity.LanrodexEntity;
import com.lanrodex.api.util.Utils;
import com.lanrodex.pluginlib.model.Country;

public class LanrodexCountry implements LanrodexEntity {

	//region Fields

	@SerializedName("Code")
	public String mCountryCode;

	@SerializedName("Name")
	public String mName;

	@SerializedName("Geography")
	public Link mGeography;

	//endregion

	//region Constructors

	public LanrodexCountry() {
	}

	public LanrodexCountry(final String countryCode, final String name, final Link geography) {
		mCountryCode = countryCode;
		mName = name;
		mGeography = geography;
	}

	//endregion

	//region LanrodexEntity

	@Override
	public Country convert() {
		// mGeography is not carried over, so two countries that differ only in geography convert
		// to Countries with the same code and name.
		final Country newCountry = new Country();
		newCountry.mCountryCode = mCountryCode;
		newCountry.mName = mName;
		return newCountry;
	}

	/**
	 * A null argument gives false. Any other argument is cast to LanrodexCountry, so it must be
	 * one.
	 */
	@Override
	public boolean equals(Object object) {
		if (object == null) {
			return false;
		} else if (!Utils.compareObjects(mCountryCode,
				((LanrodexCountry) object).mCountryCode)) {
			return false;
		} else if (!Utils.compareObjects(mName,
				((LanrodexCountry) object).mName)) {
			return false;
		} else if (!Utils.compareObjects(mGeography,
				((LanrodexCountry) object).mGeography)) {
			return false;
		}

		return true;
	}

	/**
	 * Concatenating mName with "})" turns a null name into the text "null})".
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();

		builder.append("(Country: ")
				.append("{Code: ").append(mCountryCode)
				.append(" Name: ").append(mName + "})");

		return builder.toString();
	}

	//endregion
}
