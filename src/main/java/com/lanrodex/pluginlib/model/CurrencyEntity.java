package com.lanrodex.pluginlib.model;

import com.lanrodex.pluginlib.utils.Utils;

/***
 * Entity representing a currency.
 *
 */
public class CurrencyEntity {

	/**
	 * Not a BaseModel, so it has no request-body map; both fields are public and may be null.
	 */
	public String mCurrencyCode;
	public String mCurrencyName;

	/***
	 * Creates a new instance of the {@link com.lanrodex.pluginlib.model.CurrencyEntity} class.
	 */
	public CurrencyEntity() {
	}

	/***
	 * Creates a new instance of the {@link com.lanrodex.pluginlib.model.CurrencyEntity}
	 * class.
	 *
	 * @param currencyCode The currency code.
	 * @param currencyName The currency name.
	 */
	public CurrencyEntity(String currencyCode, String currencyName) {
		mCurrencyCode = currencyCode;
		mCurrencyName = currencyName;
	}

	/***
	 * Retrieves the currency code.
	 *
	 * @return The currency code.
	 */
	public String getCurrencyCode() {
		return mCurrencyCode;
	}

	/***
	 * Retrieves the currency name.
	 *
	 * @return The currency name.
	 */
	public String getCurrencyName() {
		return mCurrencyName;
	}

	/***
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();

		// A null code or name prints as "null", since nothing replaces it before appending.
		sb.append("CurrencyEntity: {").append(" Currency Code: ").append(mCurrencyCode)
			.append(", Currency Name: ").append(mCurrencyName)
			.append(" }");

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

		// Equal only when both the currency code and the currency name match.
		if (!Utils.compareObjects(mCurrencyCode, ((CurrencyEntity) obj).mCurrencyCode)) {
			return false;
		}

		return Utils.compareObjects(mCurrencyName, ((CurrencyEntity) obj).mCurrencyName);
	}
}
