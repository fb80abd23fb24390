package com.lanrodex.pluginlib.model;

import java.math.BigDecimal;

/**
 * Market listing item.
 */
public class MarketListingItem {

	/**
	 * Instantiates a new market listing item.
	 */
	public MarketListingItem() {

	}

	/**
	 * Instantiates a new market listing item.
	 *
	 * @param listingId the listing id
	 * @param section the section
	 * @param availableTickets the available tickets
	 * @param websitePrice the website price
	 * @param websitePriceVal the website price val
	 */
	public MarketListingItem(int listingId, String section,
			int availableTickets, String websitePrice, BigDecimal websitePriceVal) {
		// Leaves minimum price, maximum price and currency code null.
		super();
		this.mListingId = listingId;
		this.mSection = section;
		this.mAvailableTickets = availableTickets;
		this.mWebsitePrice = websitePrice;
		this.mWebsitePriceVal = websitePriceVal;
		// Every constructor with arguments sets this, so only the no-argument constructor leaves
		// isValid false.
		this.isValid = true;
	}

	/**
	 * Instantiates a new market listing item.
	 *
	 * @param listingId the listing id
	 * @param section the section
	 * @param availableTickets the available tickets
	 * @param websitePrice the website price
	 * @param websitePriceVal the website price val
	 * @param minWebsitePrice the min website price
	 * @param maxWebsitePrice the max website price
	 * @param currencyCode the currency code
	 */
	public MarketListingItem(int listingId, String section,
			int availableTickets, String websitePrice, BigDecimal websitePriceVal,
			BigDecimal minWebsitePrice, BigDecimal maxWebsitePrice, String currencyCode) {
		super();
		this.mListingId = listingId;
		this.mSection = section;
		this.mAvailableTickets = availableTickets;
		this.mWebsitePrice = websitePrice;
		this.mWebsitePriceVal = websitePriceVal;
		this.mMinWebsitePrice = minWebsitePrice;
		this.mMaxWebsitePrice = maxWebsitePrice;
		this.mCurrencyCode = currencyCode;
		this.isValid = true;
	}

	/**
	 * Instantiates a new market listing item.
	 *
	 * @param listing the listing
	 */
	public MarketListingItem(Listing listing) {
		super();
		// The listing must have a non-null price.
		this.mListingId = listing.getListingId();
		this.mSection = listing.getSection();
		this.mAvailableTickets = listing.getAvailableTickets();
		this.mWebsitePriceVal = listing.getPrice();
		// Rounds to two places in the default locale, e.g. 12.5 becomes "12.50", or "12,50" where
		// the comma is the decimal mark.
		this.mWebsitePrice = String.format("%.2f", listing.getPrice().doubleValue());
		this.isValid = true;
	}

	/**
	 * Gets the listing id.
	 *
	 * @return the listing id
	 */
	public int getListingId() {
		return mListingId;
	}

	/**
	 * Sets the listing id.
	 *
	 * @param listingId the new listing id
	 */
	public void setListingId(int listingId) {
		this.mListingId = listingId;
	}

	/**
	 * Gets the section.
	 *
	 * @return the section
	 */
	public String getSection() {
		return mSection;
	}

	/**
	 * Sets the section.
	 *
	 * @param section the new section
	 */
	public void setSection(String section) {
		this.mSection = section;
	}

	/**
	 * Gets the available tickets.
	 *
	 * @return the available tickets
	 */
	public int getAvailableTickets() {
		return mAvailableTickets;
	}

	/**
	 * Sets the available tickets.
	 *
	 * @param availableTickets the new available tickets
	 */
	public void setAvailableTickets(int availableTickets) {
		this.mAvailableTickets = availableTickets;
	}

	/**
	 * Gets the website price.
	 *
	 * @return the website price
	 */
	public String getWebsitePrice() {
		return mWebsitePrice;
	}

	/**
	 * Sets the website price.
	 *
	 * @param websitePrice the new website price
	 */
	public void setWebsitePrice(String websitePrice) {
		this.mWebsitePrice = websitePrice;
	}

	/**
	 * Gets the website price val.
	 *
	 * @return the website price val
	 */
	public BigDecimal getWebsitePriceVal() {
		return mWebsitePriceVal;
	}

	/**
	 * Sets the website price val.
	 *
	 * @param websitePriceVal the new website price val
	 */
	public void setWebsitePriceVal(BigDecimal websitePriceVal) {
		this.mWebsitePriceVal = websitePriceVal;
	}

	/**
	 * @return the owner
	 */
	public boolean isOwner() {
		return mOwner;
	}

	/**
	 * @param owner the owner to set
	 */
	public void setOwner(boolean owner) {
		this.mOwner = owner;
	}

	/**
	 * @return the editable
	 */
	public boolean isEditable() {
		return mEditable;
	}

	/**
	 * @param editable the editable to set
	 */
	public void setEditable(boolean editable) {
		this.mEditable = editable;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		StringBuilder result = new StringBuilder();
		result.append("Market Listing Item:{").append(" Listing Id: ")
				.append(mListingId).append(", Available tickets: ")
				.append(mAvailableTickets).append(", is Owner: ")
				.append(mOwner).append(", mEditable: ").append(mEditable);
		// A null section or display price is omitted rather than printed as "null".
		if (mSection != null) {
			result.append(" ,Section: ").append(mSection);
		}
		if (mWebsitePrice != null) {
			result.append(" , Website price : ").append(mWebsitePrice);
		}
		result.append(")");
		return result.toString();
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	public boolean equals(Object obj) {
		if (!(obj instanceof MarketListingItem))
			return false;
		// Identity covers id, ticket count, the owner and editable flags, and the price value.
		// Section, display string, price range and currency are ignored.
		if (this.mListingId != ((MarketListingItem) obj).mListingId)
			return false;
		if (this.mAvailableTickets != ((MarketListingItem) obj).mAvailableTickets)
			return false;
		if (this.mOwner != ((MarketListingItem) obj).mOwner)
			return false;
		if (this.mEditable != ((MarketListingItem) obj).mEditable)
			return false;
		// This item's price must be non-null. BigDecimal.equals also compares scale, so prices
		// 10.0 and 10.00 count as different.
		if (!this.mWebsitePriceVal.equals(((MarketListingItem) obj).mWebsitePriceVal))
			return false;
		return true;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		int result = mListingId;
		result = 31 * result + mAvailableTickets;
		result = 31 * result + (mOwner ? 1 : 0);
		result = 31 * result + (mEditable ? 1 : 0);
		result = 31 * result + (mWebsitePriceVal != null ? mWebsitePriceVal.hashCode() : 0);
		return result;
	}

	/**
	 * Fields are public and may be written directly, and the setters add no checks.
	 */
	public int mListingId;
	public String mSection;
	public int mAvailableTickets;
	/**
	 * This is the display form of mWebsitePriceVal, and the setters do not keep the two in step.
	 */
	public String mWebsitePrice;
	public BigDecimal mWebsitePriceVal;
	public BigDecimal mMinWebsitePrice;
	public BigDecimal mMaxWebsitePrice;
	public String mCurrencyCode;
	/**
	 * No constructor sets owner or editable, so both start false.
	 */
	public boolean mOwner;
	public boolean mEditable;
	public boolean isValid;
}
