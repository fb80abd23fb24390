package com.lanrodex.api.entity.response;

import com.google.gson.annotations.SerializedName;
import com.lanrodex.api.entity.LanrodexEntity;
import com.lanrodex.api.util.Utils;
import com.lanrodex.pluginlib.model.CobrandTicket;

/**
 * Model used for managing Cobrand Tickets.
 *
 */
public class LanrodexCobrandTicket extends LanrodexBaseTicket implements LanrodexEntity {

    @SerializedName("SeasonTicketId")
    public int mSeasonTicketId;

    @SerializedName("Seat")
    public String mSeat;

    /**
     * Price, default current price and seller net proceeds are plain floats. Price and proceeds
     * each sit beside their own currency code field, and no conversion happens between them
     * anywhere in this class.
     */
    @SerializedName("Price")
    public float mPrice;

    @SerializedName("PriceCurrencyCode")
    public String mPriceCurrencyCode;

    @SerializedName("TicketTypeName")
    public String mTicketTypeName;

    @SerializedName("DefaultCurrentPrice")
    public float mDefaultCurrentPrice;

    /**
     * Private, unlike the other fields. It is reached through getListingId/setListingId, which
     * override LanrodexBaseTicket, and equals reads the other ticket's value through that getter.
     */
    @SerializedName("ListingId")
    private int mListingId;

    @SerializedName("SellerNetProceeds")
    public float mSellerNetProceeds;

    @SerializedName("SellerNetProceedsCurrencyCode")
    public String mSellerNetProceedsCurrency;

    @SerializedName("TransactionId")
    public int mTransactionId;

    /**
     * Used by Gson. Numbers start at 0 and strings at null until the JSON fills them.
     */
    public LanrodexCobrandTicket() {

    }

    /**
     * Constructor.
     *
     * @param eventId                  as int.
     * @param section                  as String.
     * @param row                      as String.
     * @param seatFrom                 as String.
     * @param seatTo                   as String.
     * @param defaultCurrentPrice      as float.
     * @param seasonTicketId           as int.
     * @param seat                     as String.
     * @param price                    as float.
     * @param priceCurrencyCode        as String.
     * @param ticketTypeName           as String.
     * @param listingId                as int.
     * @param sellerNetProceeds        as float.
     * @param sellerNetProceedsCurrency as String.
     * @param transactionId            as int.
     */
    public LanrodexCobrandTicket(int eventId, String section, String row, String
            seatFrom, String seatTo, float defaultCurrentPrice, int seasonTicketId, String seat,
                                float price, String priceCurrencyCode, String ticketTypeName,
                                int listingId, float sellerNetProceeds, String
                                        sellerNetProceedsCurrency, int transactionId) {
        // Event id, section, row and seat range are fields inherited from LanrodexBaseTicket. Note
        // the parameter order: defaultCurrentPrice comes sixth, before seasonTicketId, not beside
        // price. Several neighbouring parameters share a type (String seats and codes, float
        // amounts), so swapped arguments still compile.
        this.mEventId = eventId;
        this.mSection = section;
        this.mRow = row;
        this.mSeatFrom = seatFrom;
        this.mSeatTo = seatTo;
        this.mDefaultCurrentPrice = defaultCurrentPrice;
        this.mSeasonTicketId = seasonTicketId;
        this.mSeat = seat;
        this.mPrice = price;
        this.mPriceCurrencyCode = priceCurrencyCode;
        this.mTicketTypeName = ticketTypeName;
        this.mListingId = listingId;
        this.mSellerNetProceeds = sellerNetProceeds;
        this.mSellerNetProceedsCurrency = sellerNetProceedsCurrency;
        this.mTransactionId = transactionId;
    }

    /**
     * Convert LanrodexCobrandTicket to pluginlib CobrandTicket object.
     *
     * @return CobrandTicket.
     */
    @Override
    public CobrandTicket convert() {
        // Every field, inherited and own, is copied one to one, with no rounding or currency
        // change.
        CobrandTicket convertedObj = new CobrandTicket();

        convertedObj.mEventId = mEventId;
        convertedObj.mSection = this.mSection;
        convertedObj.mRow = this.mRow;
        convertedObj.mSeatFrom = this.mSeatFrom;
        convertedObj.mSeatTo = this.mSeatTo;
        convertedObj.mDefaultCurrentPrice = this.mDefaultCurrentPrice;
        convertedObj.mSeasonTicketId = this.mSeasonTicketId;
        convertedObj.mSeat = this.mSeat;
        convertedObj.mPrice = this.mPrice;
        convertedObj.mPriceCurrencyCode = this.mPriceCurrencyCode;
        convertedObj.mTicketTypeName = this.mTicketTypeName;
        convertedObj.mListingId = this.mListingId;
        convertedObj.mSellerNetProceeds = this.mSellerNetProceeds;
        convertedObj.mSellerNetProceedsCurrency = this.mSellerNetProceedsCurrency;
        convertedObj.mTransactionId = this.mTransactionId;
        convertedObj.mDefaultCurrentPrice = this.mDefaultCurrentPrice;

        return convertedObj;
    }


    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        // Equality walks every field, including the inherited ones.
        if (this.mEventId != ((LanrodexCobrandTicket) obj).mEventId) {
            return false;
        }
        if (!Utils.compareObjects(this.mSection, ((LanrodexCobrandTicket) obj).mSection)) {
            return false;
        }
        if (!Utils.compareObjects(this.mRow, ((LanrodexCobrandTicket) obj).mRow)) {
            return false;
        }
        if (!Utils.compareObjects(this.mSeatFrom, ((LanrodexCobrandTicket) obj).mSeatFrom)) {
            return false;
        }
        if (!Utils.compareObjects(this.mSeatTo, ((LanrodexCobrandTicket) obj).mSeatTo)) {
            return false;
        }
        // Floats are compared exactly, so amounts that differ only by rounding count as different.
        if (this.mDefaultCurrentPrice != ((LanrodexCobrandTicket) obj).mDefaultCurrentPrice) {
            return false;
        }
        if (this.mSeasonTicketId != ((LanrodexCobrandTicket) obj).mSeasonTicketId) {
            return false;
        }
        if (!Utils.compareObjects(this.mSeat, ((LanrodexCobrandTicket) obj).mSeat)) {
            return false;
        }
        if (this.mPrice != ((LanrodexCobrandTicket) obj).mPrice) {
            return false;
        }
        if (!Utils.compareObjects(this.mPriceCurrencyCode,
                ((LanrodexCobrandTicket) obj).mPriceCurrencyCode)) {
            return false;
        }
        if (!Utils.compareObjects(this.mTicketTypeName,
                ((LanrodexCobrandTicket) obj).mTicketTypeName)) {
            return false;
        }
        // Goes through the overridable getter for the other ticket.
        if (this.mListingId != ((LanrodexCobrandTicket) obj).getListingId()) {
            return false;
        }
        if (this.mSellerNetProceeds != ((LanrodexCobrandTicket) obj).mSellerNetProceeds) {
            return false;
        }
        if (!Utils.compareObjects(this.mSellerNetProceedsCurrency,
                ((LanrodexCobrandTicket) obj).mSellerNetProceedsCurrency)) {
            return false;
        }
        if (this.mTransactionId != ((LanrodexCobrandTicket) obj).mTransactionId) {
            return false;
        }
        // Reached only when every earlier field has matched.
        return this.mSeasonTicketId == (((LanrodexCobrandTicket) obj).mSeasonTicketId);
    }


    @Override
    public int getListingId() {
        return this.mListingId;
    }

    @Override
    public void setListingId(int id) {
        this.mListingId = id;
    }
}
