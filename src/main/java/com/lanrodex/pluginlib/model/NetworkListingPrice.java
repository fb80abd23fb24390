/*
 * Groups the price values for one network listing: website price and proceeds as text, the
 * currency code, numeric min and max bounds, a pricing strategy, a ticket location address id and
 * an event id. The seven-argument constructor fills everything except the strategy and the event
 * id. Those two are set only through their setters and otherwise stay null and 0.
 */
package com.lanrodex.pluginlib.model;

/**
 * Class that bundles up various fields representing a network listing's prices.
 */
public class NetworkListingPrice {
					
	public String mNetworkListingId;
	public String mWebsitePrice;
	public String mProceeds;
	public String mCurrencyCode;
	public double mMinPrice;
	public double mMaxPrice;
	public PricingStrategy mStrategy;
	public int mTicketLocationAddressId;
	public int mEventId;
	
	public NetworkListingPrice() {}
	
	public NetworkListingPrice(String networkListingId, String websitePrice,
			String proceeds, String currencyCode, double minPrice, double maxPrice, 
			int ticketLocationAddressId) {
		this.mNetworkListingId = networkListingId;
		this.mWebsitePrice = websitePrice;
		this.mProceeds = proceeds;
		this.mCurrencyCode = currencyCode;
		this.mMinPrice = minPrice;
		this.mMaxPrice = maxPrice;
		this.mTicketLocationAddressId = ticketLocationAddressId;
	}

	public PricingStrategy getStrategy() {
		return mStrategy;
	}

	public void setStrategy(PricingStrategy strategy) {
		this.mStrategy = strategy;
	}

	public int getEventId() {
		return mEventId;
	}

	public void setEventId(int eventId) {
		this.mEventId = eventId;
	}

	/**
	 * The proceeds value prints under the label mProceedsThreshold. The network listing id,
	 * strategy and event id are not included.
	 */
	public String toString() {
		
		StringBuilder sb = new StringBuilder();
		
		sb.append("mWebsitePrice: ")
		.append(mWebsitePrice)
		.append(" mProceedsThreshold: ")
		.append(mProceeds)
		.append(" mCurrencyCode: ")
		.append(mCurrencyCode)
		.append(" mMinPrice: ")
		.append(mMinPrice)
		.append(" mMaxPrice: ")
		.append(mMaxPrice)
		.append(" mTicketLocationAddressId: ")
		.append(mTicketLocationAddressId);
		
		return sb.toString();
	}
}
