package com.lanrodex.pluginlib.model;

import com.lanrodex.pluginlib.utils.Utils;

import java.util.HashMap;

/***
 * <p>Represents a single country.</p>
 *
 * @see com.lanrodex.pluginlib.model.CountryList
 */
public class Country extends BaseModel {

	/***
	 * The country code.
	 */
	public String mCountryCode;

	/***
	 * The country name.
	 */
	public String mName;

	/***
	 * Creates a new instance of the {@code Country} class.
	 */
	public Country() {
	}

	/***
	 * Creates a new instance of the {@code Country} class.
	 *
	 * @param countryCode
	 *            The country code.
	 * @param name
	 *            The country name.
	 */
	public Country(String countryCode, String name) {
		mCountryCode = countryCode;
		mName = name;
	}

	/***
	 * {@inheritDoc}
	 */
	@Override
	protected HashMap<String, Object> map() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		// The country code goes out under the key "code"; a null code or name becomes an empty
		// string.
		map.put("code", nullCheckString(mCountryCode));
		map.put("name", nullCheckString(mName));
		return map;
	}

	/***
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		// Reuses map(), so the output uses wire keys in HashMap iteration order.
		HashMap<String, Object> hashMap = map();
		StringBuilder sb = new StringBuilder();

		for (String key : hashMap.keySet()) {
			if (sb.length() > 0) {
				sb.append(", ");
			}
			sb.append(key);
			sb.append(": ");
			sb.append(hashMap.get(key));
		}

		return sb.toString();
	}

	/***
	 * {@inheritDoc}
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}

		// Two countries are equal only when both the code and the name match.
		if (!Utils.compareObjects(mCountryCode, ((Country) obj).mCountryCode)) {
			return false;
		}

		return Utils.compareObjects(mName, ((Country) obj).mName);
	}
}
