/*
 * Describes one seller's ticket listing on top of BaseTicket, which supplies the event id,
 * section, row and seat range that the full constructor sets. map() extends the parent's map with
 * the listing keys, and toString renders that combined map as key: value pairs. equals identifies
 * a listing by its id, event name and seat location.
 */
package com.lanrodex.pluginlib.model;

import com.lanrodex.pluginlib.utils.Utils;

import java.util.Date;
import java.util.HashMap;

public class SellerListing extends BaseTicket {
    public int mListingId;
    public String mEventName;
    public String mCurrencyCode;
    public String mType;
    public String mTicketType;
    public Date mListingEndDate;
    public String mSplitting;
    public String mStatus;
    public int mQuantity;
    public int mOriginalQuantity;
    public float mPricePerTicket;
    public float mSellerNetProceeds;
    public boolean mIsInHand;

    /**
     * Every field keeps its default: ints and floats 0, the boolean false, and references null.
     */
    public SellerListing() {}

    public SellerListing( int listingId, String eventName, int eventId, String section, String row, String seatFrom, String seatTo, String currencyCode, String ticketType,
                          Date listingEndDate, String status, int quantity, int originalQuantity, float pricePerTicket,
                          float sellerNetProceeds, boolean isInHand, String type, String splitting) {
        // The inherited fields are assigned after the parent constructor runs, so any value the
        // parent constructor puts in them is overwritten.
        super();
        this.mListingId = listingId;
        this.mEventName = eventName;
        this.mEventId = eventId;
        this.mSection = section;
        this.mRow = row;
        this.mSeatFrom = seatFrom;
        this.mSeatTo = seatTo;
        this.mCurrencyCode = currencyCode;
        this.mTicketType = ticketType;
        this.mListingEndDate = listingEndDate;
        this.mStatus = status;
        this.mQuantity = quantity;
        this.mOriginalQuantity = originalQuantity;
        this.mPricePerTicket = pricePerTicket;
        this.mSellerNetProceeds = sellerNetProceeds;
        this.mIsInHand = isInHand;
        this.mType = type;
        this.mSplitting = splitting;
    }

    @Override
    protected HashMap<String, Object> map() {
        // Starts from the parent's entries. A key the parent already holds is replaced by the
        // later put here, because HashMap.put overwrites.
        HashMap<String, Object> map = super.map();

        map.put("listing_id", this.mListingId);
        map.put("event_id", this.mEventId);
        map.put("currency_code", nullCheckString(this.mCurrencyCode));
        map.put("type", nullCheckString(this.mType));
        map.put("ticket_type", nullCheckString(this.mTicketType));
        map.put("listing_end_date", nullCheckDate(this.mListingEndDate));
        map.put("splitting", nullCheckString(this.mSplitting));
        map.put("status", nullCheckString(this.mStatus));
        map.put("quantity", this.mQuantity);
        map.put("original_quantity", this.mOriginalQuantity);
        map.put("price_per_ticket", this.mPricePerTicket);
        map.put("seller_net_proceeds", this.mSellerNetProceeds);
        map.put("is_in_hand", this.mIsInHand);

        return map;
    }

    @Override
    public String toString() {
        // Builds the map afresh on every call. HashMap key order is unspecified, so pairs may
        // print in any order, for example "status: ACTIVE, listing_id: 7, ...".
        HashMap<String, Object> map = map();
        StringBuilder stringBuilder = new StringBuilder();
        for (String key : map.keySet()) {
            // A separator goes before every pair except the first.
            if (stringBuilder.length() > 0) {
                stringBuilder.append(", ");
            }
            stringBuilder.append(key);
            stringBuilder.append(": ");
            stringBuilder.append(String.valueOf(map.get(key)));
        }
        return stringBuilder.toString();
    }

    @Override
    public boolean equals(Object object) {
        boolean isEqual = false;

        if (object != null) {
            isEqual = true;

            // Quantity, prices, status, dates and the other listing fields play no part. Two
            // listings with the same id, event name, section, row and seat range are equal even if
            // their prices differ.
            if (this.mListingId != ((SellerListing) object).mListingId) {
                isEqual = false;
            } else if (!Utils.compareObjects(this.mEventName, ((SellerListing) object).mEventName)) {
                isEqual = false;
            } else if (!Utils.compareObjects(this.mSection, ((SellerListing) object).mSection)) {
                isEqual = false;
            } else if (!Utils.compareObjects(this.mRow, ((SellerListing) object).mRow)) {
                isEqual = false;
            } else if (!Utils.compareObjects(this.mSeatFrom, ((SellerListing) object).mSeatFrom)) {
                isEqual = false;
            } else if (!Utils.compareObjects(this.mSeatTo, ((SellerListing) object).mSeatTo)) {
                isEqual = false;
            }
        }

        return isEqual;
    }

}
