/*
 * Holds one seller's default listing preferences: currency, ticket location address, e-ticket
 * type, split type, expected available tickets and a timestamp. Equality is defined through
 * toString, so the text of that method decides which fields count. map() exposes the same six
 * values under its own key names.
 */
package com.lanrodex.pluginlib.model;

import com.lanrodex.pluginlib.utils.Utils;

import java.util.HashMap;

/**
 * Model used to hold a individual seller preferences data entry
 */
public class SellerPreferencesEntity extends BaseModel {

    public String mCurrencyCode;
    public int mTicketLocationAddressId;
    public int mEticketTypeId;
    public int mSplitTypeId;
    public int mOriginalAvailableTickets;
    public long mTimestamp;

    /**
     * Fields keep their defaults: mCurrencyCode is null, the ids and the count are 0, and the
     * timestamp is 0.
     */
    public SellerPreferencesEntity() {
    }

    public SellerPreferencesEntity(String currencyCode, int ticketLocationAddressId, int eticketTypeId,
                                   int splitTypeId, int originalAvailableTickets, long timestamp) {
        this.mCurrencyCode = currencyCode;
        this.mTicketLocationAddressId = ticketLocationAddressId;
        this.mEticketTypeId = eticketTypeId;
        this.mSplitTypeId = splitTypeId;
        this.mOriginalAvailableTickets = originalAvailableTickets;
        this.mTimestamp = timestamp;
    }

    @Override
    public boolean equals(Object object) {
        boolean isEqual = false;

        if (object != null) {
            // Two entries are equal only when their rendered text matches, so all six fields
            // count, the timestamp included. Entries that differ only by a timestamp of 100
            // against 200 are unequal.
            isEqual = Utils.compareObjects(this.toString(), ((SellerPreferencesEntity) object).toString());

        }

        return isEqual;
    }

    @Override
    public String toString() {
        // Changing this text, for instance by dropping a field, also changes what equals compares.
        return "Seller Preferences: { "
                + "Currency: " + mCurrencyCode
                + ", Ticket Location Address Id: " + mTicketLocationAddressId
                + ", EticketType: " + mEticketTypeId
                + ", Split type: " + mSplitTypeId
                + ", Original Available tickets: " + mOriginalAvailableTickets
                + ", timestamp: " + mTimestamp
                + "}";
    }

    /**
     * @return The Sellers Currency Code.
     */
    public String getCurrencyCode() {
        return mCurrencyCode;
    }

    /**
     * @return The id of the seller's ticket location address.
     */
    public int getTicketLocationAddressId() {
        return mTicketLocationAddressId;
    }

    /**
     * @return The id of the seller's default ETicket type.
     */
    public int getEticketTypeId() {
        return mEticketTypeId;
    }

    /**
     * @return The id of the seller's default ticket split type.
     */
    public int getSplitTypeId() {
        return mSplitTypeId;
    }

    /**
     * @return The seller's default for expected number of original tickets available.
     */
    public int getOriginalAvailableTickets() {
        return mOriginalAvailableTickets;
    }

    /**
     * @return The timestamp.
     */
    public long getTimestamp() {
        return mTimestamp;
    }

    @Override
    protected HashMap<String, Object> map() {
        HashMap<String, Object> map = new HashMap<String, Object>();

        // Key names differ from the field names: the location address id goes out as
        // ticket_location_id, the e-ticket type id as eticket_type, the split type id as
        // split_type, and the original available count as available_tickets.
        map.put("currency_code", nullCheckString(this.mCurrencyCode));
        map.put("ticket_location_id", this.mTicketLocationAddressId);
        map.put("eticket_type", this.mEticketTypeId);
        map.put("split_type", this.mSplitTypeId);
        map.put("available_tickets", this.mOriginalAvailableTickets);
        map.put("timestamp", this.mTimestamp);

        return map;
    }
}
