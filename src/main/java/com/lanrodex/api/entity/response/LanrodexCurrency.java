package com.lanrodex.api.entity.response;

import com.google.gson.annotations.SerializedName;
import com.lanrodex.api.entity.LanrodexEntity;
import com.lanrodex.pluginlib.model.CurrencyEntity;
import com.lanrodex.pluginlib.utils.Utils;

/**
 * Gson-mapped currency holding a code and a display name.
 */
public class LanrodexCurrency implements LanrodexEntity {

	//region Fields

	@SerializedName("CurrencyCode")
	public String mCurrencyCode;

	@SerializedName("CurrencyName")
	public String mCurrencyName;

	//endregion

	//region Constructors

	public LanrodexCurrency() {
	}

	public LanrodexCurrency(final String currencyCode, final String currencyName) {
		mCurrencyCode = currencyCode;
		mCurrencyName = currencyName;
	}

	//endregion

	//region LanrodexEntity

	@Override
	public CurrencyEntity convert() {
		// Both values pass straight into CurrencyEntity, nulls included.
		return new CurrencyEntity(mCurrencyCode, mCurrencyName);
	}

	/**
	 * A null argument gives false. Any other argument is cast to LanrodexCurrency, so it must be
	 * one. Comparison goes through the pluginlib Utils, not the api Utils that LanrodexCountry
	 * uses.
	 */
	@Override
	public boolean equals(Object object) {
		if (object == null) {
			return false;
		} else if (!Utils.compareObjects(mCurrencyCode,
				((LanrodexCurrency) object).mCurrencyCode)) {
			return false;
		} else if (!Utils.compareObjects(mCurrencyName,
				((LanrodexCurrency) object).mCurrencyName)) {
			return false;
		}

		return true;
	}

	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();

		builder.append("LanrodexCurrency: {")
				.append(" Currency Code: ").append(mCurrencyCode)
				.append(", ").append("Currency Name: ").append(mCurrencyName)
				.append(" }");

		return builder.toString();
	}

	//endregion
}
