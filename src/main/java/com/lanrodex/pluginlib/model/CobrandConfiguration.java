package com.lanrodex.pluginlib.model;

import com.lanrodex.pluginlib.utils.Utils;

import java.util.HashMap;

/***
 * <p>A Cobrand entity cobrandConfiguration.</p>
 */
public class CobrandConfiguration extends BaseModel {

	/***
	 * The unique identifier of the configuration.
	 */
	public int mId;

	/***
	 * The name of the configuration.
	 */
	public String mName;

	/***
	 * The default currency of the transaction.
	 */
	public String mDefaultCurrencyCode;

	/***
	 * {@code true} if the user's date of birth is required to purchase tickets;
	 * otherwise {@code false}.
	 */
	public boolean mRequiresDateOfBirth;

	/***
	 * {@code true} if a member ID is required to purchase tickets; otherwise
	 * {@code false}.
	 */
	public boolean mRequiresMemberId;

	/***
	 * {@code true} if the user's postcode is required to purchase tickets;
	 * otherwise {@code false}.
	 */
	public boolean mRequiresPostcode;

	/***
	 * {@code true} if the section, row, seat is required to purchase tickets;
	 * otherwise {@code false}.
	 */
	public boolean mRequiresSectionRowSeat;

	/***
	 * Creates a new instance of the {@code CobrandConfiguration} class.
	 */
	public CobrandConfiguration() {
	}

	/***
	 * Creates a new instance of the {@code CobrandConfiguration} class.
	 *
	 * @param id                    The unique identifier of the configuration.
	 * @param name                  The name of the configuration.
	 * @param defaultCurrencyCode   The default currency of the transaction.
	 * @param requiresDateOfBirth   {@code true} if the user's date of birth is
	 *                              required to purchase tickets; otherwise
	 *                              {@code false}.
	 * @param requiresMemberId      {@code true} if a member ID is required to
	 *                              purchase tickets; otherwise {@code false}.
	 * @param requiresPostcode      {@code true} if the user's postcode is
	 *                              required to purchase tickets; otherwise
	 *                              {@code false}.
	 * @param requiresSectionRowSeat {@code true} if the section, row, seat is
	 *                              required to purchase tickets; otherwise
	 *                              {@code false}.
	 */
	public CobrandConfiguration(int id, String name, String defaultCurrencyCode,
	                            boolean requiresDateOfBirth, boolean requiresMemberId,
	                            boolean requiresPostcode, boolean requiresSectionRowSeat) {
		// Stores every argument as given; no defaults are applied.
		mId = id;
		mName = name;
		mDefaultCurrencyCode = defaultCurrencyCode;
		mRequiresDateOfBirth = requiresDateOfBirth;
		mRequiresMemberId = requiresMemberId;
		mRequiresPostcode = requiresPostcode;
		mRequiresSectionRowSeat = requiresSectionRowSeat;
	}

	/***
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		// Uses map(), so the text shows the wire keys rather than field names, in HashMap
		// iteration order.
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

		// Equality uses only the ID and the name; the currency and the four requirement flags are
		// not compared.
		if (mId != ((CobrandConfiguration) obj).mId) {
			return false;
		}
		return Utils.compareObjects(mName, ((CobrandConfiguration) obj).mName);
	}

	/***
	 * {@inheritDoc}
	 */
	@Override
	protected HashMap<String, Object> map() {
		// Keys are the request-body names and must keep their exact spelling, including the mixed
		// case of "postCode_req".
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("configuration_id", mId);
		map.put("name", nullCheckString(mName));
		// A missing currency code is sent as an empty string.
		map.put("currency_code", nullCheckString(mDefaultCurrencyCode));
		// The four requirement flags are boxed to Boolean.
		map.put("birth_req", mRequiresDateOfBirth);
		map.put("member_id_req", mRequiresMemberId);
		map.put("postCode_req", mRequiresPostcode);
		map.put("section_req", mRequiresSectionRowSeat);
		return map;
	}
}
