/*
 * Holds one ticket listing as sent by the API, combining the seat fields from LanrodexBaseTicket
 * with price, currency, availability and event data, and converts it to the plugin library's
 * Listing. equals compares every field of both layers, including the Event link. convert copies a
 * subset and replaces a null section, row or currency with an empty string.
 */
package com.lanrodex.api.entity.response;

import com.google.gson.annotations.SerializedName;
import com.lanrodex.api.entity.LanrodexEntity;
import com.lanrodex.api.util.Utils;
import com.lanrodex.pluginlib.model.Listing;

import java.math.BigDecimal;

/**
 * Section, row, seats and event id live in LanrodexBaseTicket. This class adds the listing's own
 * data on top.
 */
public class LanrodexListing extends LanrodexBaseTicket implements LanrodexEntity {
    /**
     * Private because LanrodexBaseTicket declares getListingId and setListingId, which are
     * overridden below.
     */
    @SerializedName("Id")
    private int mListingId;

    @SerializedName("EventName")
    public String mEventName;

    /**
     * convert copies AvailableTickets into both mQuantity and mAvailableTickets of the plugin
     * Listing.
     */
    @SerializedName("AvailableTickets")
    public int mAvailableTickets;

    @SerializedName("CurrencyCode")
    public String mCurrencyCode;

    @SerializedName("IsActive")
    public boolean mIsActive;

    @SerializedName("TicketClassDescription")
    public String mTicketClassDescription;

    @SerializedName("Splitting")
    public String mSplitting;

    @SerializedName("TicketType")
    public String mTicketType;

    /**
     * BigDecimal keeps the price exact. convert passes the same reference to both mPrice and
     * mDefaultCurrentPrice, and a null price stays null.
     */
    @SerializedName("DefaultCurrentPrice")
    public BigDecimal mDefaultCurrentPrice;

    /**
     * Event is a nested link object under the "Event" key. It takes part in equals, but convert
     * does not copy it.
     */
    @SerializedName("Event")
    private LanrodexLink mEvent;


    public LanrodexListing() {

    }

    /**
     * section, row, eventId, seatFrom and seatTo set inherited fields from LanrodexBaseTicket.
     */
    public LanrodexListing(int id, String eventName, int availableTickets, String currencyCode,
                          boolean isActive, String ticketClassDescription, String splitting,
                          String ticketType, String section, String row, int eventId,
                          String seatFrom, String seatTo, BigDecimal defaultCurrentPrice,
                          LanrodexLink event) {
        // mListingId is set directly here rather than through setListingId; both write the same
        // private field.
        this.mListingId = id;
        this.mEventName = eventName;
        this.mAvailableTickets = availableTickets;
        this.mCurrencyCode = currencyCode;
        this.mIsActive = isActive;
        this.mTicketClassDescription = ticketClassDescription;
        this.mSplitting = splitting;
        this.mTicketType = ticketType;
        this.mSection = section;
        this.mRow = row;
        this.mEventId = eventId;
        this.mSeatFrom = seatFrom;
        this.mSeatTo = seatTo;
        this.mDefaultCurrentPrice = defaultCurrentPrice;
        this.mEvent = event;
    }

    /**
     * Returns this class's own private id, which is the id that convert and equals use for the
     * listing.
     */
    @Override
    public int getListingId() {
        return mListingId;
    }

    @Override
    public void setListingId(int id) {
        mListingId = id;
    }

    @Override
    public String toString() {
        return "Listing {" +
                " Id: " + mListingId + ", EventId: " + mEventId + ", Event Name: " + mEventName + "}";
    }

    /**
     * Reference fields go through Utils.compareObjects and primitives use !=, so two listings are
     * equal only when all fifteen values from the base ticket and from this class match.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null)
            return false;

        if (mEventId != ((LanrodexListing)o).mEventId)
            return false;

        if (!Utils.compareObjects(mSection, ((LanrodexListing) o).mSection))
            return false;

        if (!Utils.compareObjects(mRow, ((LanrodexListing)o).mRow))
            return false;

        if (!Utils.compareObjects(mSeatFrom, ((LanrodexListing)o).mSeatFrom))
            return false;

        if (!Utils.compareObjects(mSeatTo, ((LanrodexListing)o).mSeatTo))
            return false;

        if (!Utils.compareObjects(mDefaultCurrentPrice, ((LanrodexListing)o).mDefaultCurrentPrice))
            return false;

        // The other listing's id is read through getListingId, which this class overrides to
        // return its private field.
        if (mListingId != ((LanrodexListing) o).getListingId())
            return false;

        if (!Utils.compareObjects(mEventName, ((LanrodexListing)o).mEventName))
            return false;

        if (mAvailableTickets != ((LanrodexListing) o).mAvailableTickets)
            return false;

        if (!Utils.compareObjects(mCurrencyCode, ((LanrodexListing)o).mCurrencyCode))
            return false;

        if (mIsActive != ((LanrodexListing)o).mIsActive)
            return false;

        if (!Utils.compareObjects(mTicketClassDescription, ((LanrodexListing)o).mTicketClassDescription))
            return false;

        if (!Utils.compareObjects(mSplitting, ((LanrodexListing)o).mSplitting))
            return false;

        if (!Utils.compareObjects(mTicketType, ((LanrodexListing)o).mTicketType))
            return false;

        return Utils.compareObjects(mEvent, ((LanrodexListing)o).mEvent);
    }

    @Override
    public Listing convert() {
        Listing out = new Listing();
        out.mListingId = mListingId;
        out.mEventId = mEventId;
        // Section, row and currency become "" when null, so plugin code gets a string for each of
        // them. Event name, splitting and ticket type pass through unchanged and may be null. For
        // example, a listing whose row is null converts with mRow equal to "".
        out.mSection = mSection != null ? mSection : "";
        out.mPrice = mDefaultCurrentPrice;
        out.mRow = mRow != null ? mRow : "";
        out.mCurrency = mCurrencyCode != null ? mCurrencyCode : "";
        out.mQuantity = mAvailableTickets;
        out.mDefaultCurrentPrice = mDefaultCurrentPrice;
        out.mEventName = mEventName;
        out.mAvailableTickets = mAvailableTickets;
        out.mIsActive = mIsActive;
        out.mSplitting = mSplitting;
        out.mTicketType = mTicketType;

        return out;
    }
}
