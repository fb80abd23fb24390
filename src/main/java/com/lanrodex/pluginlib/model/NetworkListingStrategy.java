package com.lanrodex.pluginlib.model;

import java.math.BigDecimal;

/**
 * A pricing strategy offered for a network listing: its id, the label shown for it and the price
 * it suggests. toString gives the label, which is the text shown on the strategy's button.
 */
public class NetworkListingStrategy {
	private int mId;
	private String mLabel;
	private BigDecimal mValue;

	/**
	 * Default constructor.
	 */
	public NetworkListingStrategy() {}

	public int getId() {
		return mId;
	}

	public void setId(int id) {
		mId = id;
	}

	public void setLabel(String label) {
		mLabel = label;
	}

	public BigDecimal getValue() {
		return mValue;
	}

	public void setValue(BigDecimal value) {
		mValue = value;
	}

	@Override
	public String toString() {
		return mLabel;
	}
}
