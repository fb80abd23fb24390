/*
 * Maps the "Results" array of a paged country response into a list of LanrodexCountry. convert()
 * turns each entry into a pluginlib Country in list order and collects them in a CountryList.
 * equals and toString both work through the list.
 */
package com.lanrodex.api.entity.response;

import com.google.gson.annotations.SerializedName;
import com.lanrodex.api.entity.LanrodexEntity;
import com.lanrodex.pluginlib.model.CountryList;

import java.util.ArrayList;
import java.util.List;

public class LanrodexCountryList extends PagedResponse implements LanrodexEntity {

	//region Fields

	@SerializedName("Results")
	public List<LanrodexCountry> mCountryList;

	//endregion

	//region Constructors

	public LanrodexCountryList() {
		mCountryList = new ArrayList<>();
	}

	/**
	 * convert, equals and toString each use mCountryList directly, so the list passed here must be
	 * non-null for them to work.
	 */
	public LanrodexCountryList(List<LanrodexCountry> countryList) {
		super();
		mCountryList = countryList;
	}

	//endregion

	//region LanrodexEntity

	@Override
	public CountryList convert() {
		final CountryList convertedList = new CountryList();

		for (final LanrodexCountry country : mCountryList) {
			convertedList.add(country.convert());
		}

		return convertedList;
	}

	@Override
	public boolean equals(Object object) {
		if (object == null) {
			return false;
		} else if (!(object instanceof LanrodexCountryList)
				|| !mCountryList.equals(((LanrodexCountryList) object).mCountryList)) {
			return false;
		}

		return true;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();

		builder.append("Country List").append("(");

		int index = 0;
		for (final LanrodexCountry country : mCountryList) {
			// The separator goes before every entry except the first. For example, two countries
			// give "Country List(A, B)".
			if (index > 0) {
				builder.append(", ");
			}

			builder.append(country.toString());

			index++;
		}

		builder.append(")");

		return builder.toString();
	}

	//endregion
}
