package com.lanrodex.api.entity.response;

import com.google.gson.annotations.SerializedName;
import com.lanrodex.api.entity.LanrodexEntity;
import com.lanrodex.api.util.Utils;
import com.lanrodex.pluginlib.model.SellerListing;

import java.util.Date;

/**
 * Seller listing fetched from API
 */
public class LanrodexSellerListing extends LanrodexBaseTicket implements LanrodexEntity
{
    /**
     * Private and reached through the getListingId/setListingId overrides. Gson sets private
     * fields by reflection, so deserialization still fills it.
     */
    @SerializedName("ListingId")
    private int mListingId;
    
    @SerializedName("EventName")
    public String mEventName;
    @SerializedName("CurrencyCode")
    public String mCurrencyCode;
    @SerializedName("TicketType")
    public String mTicketType;
    @SerializedName("ListingEndDate")
    public Date mListingEndDate;
    @SerializedName("Status")
    public String mStatus;
    @SerializedName("Quantity")
    public int mQuantity;
    @SerializedName("OriginalQuantity")
    public int mOriginalQuantity;
    @SerializedName("PricePerTicket")
    public float mPricePerTicket;
    @SerializedName("SellerNetProceeds")
    public float mSellerNetProceeds;
    @SerializedName("IsInHand")
    public boolean mIsInHand;
    @SerializedName("Type")
    public String mType;
    @SerializedName("Splitting")
    public String mSplitting;

    /**
     * Constructor
     */
    public LanrodexSellerListing()
    {
        // do nothing
    }

    /**
     * Constructor
     * 
     * @param listingId
     *            the Listing Id
     * @param eventName
     *            Event name for Listing
     * @param eventId
     *            the Id of the associated event
     * @param section
     *            the section
     * @param row
     *            the row title
     * @param seatFrom
     *            the staring seat number
     * @param seatTo
     *            the ending seat number
     * @param currencyCode
     *            the currency code
     * @param ticketType
     *            the ticket type
     * @param endDate
     *            the listing expiry date
     * @param status
     *            the Listing status
     * @param quantity
     *            the quantity of tickets
     * @param originalQuantity
     *            the original quantity of tickets
     * @param pricePerTicket
     *            the price per ticket
     * @param sellerNetProceeds
     *            the seller net proceeds
     * @param isInHand
     *            true if the tickets are in-hand
     * @param type
     *            the Listing type
     * @param splitting
     *            the splitting type
     */
    public LanrodexSellerListing(final int listingId, final String eventName, final int eventId, final String section,
            final String row,
            final String seatFrom, final String seatTo, final String currencyCode, final String ticketType,
            final Date endDate, final String status, final int quantity, final int originalQuantity,
            final float pricePerTicket, final float sellerNetProceeds, final boolean isInHand, final String type,
            final String splitting)
    {
        // mEventId, mSection, mRow, mSeatFrom and mSeatTo are not declared in this class. They are
        // inherited from LanrodexBaseTicket.
        this.mListingId = listingId;
        this.mEventName = eventName;
        this.mEventId = eventId;
        this.mSection = section;
        this.mRow = row;
        this.mSeatFrom = seatFrom;
        this.mSeatTo = seatTo;
        this.mCurrencyCode = currencyCode;
        this.mTicketType = ticketType;
        this.mListingEndDate = endDate;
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
    public int getListingId()
    {
        return mListingId;
    }

    @Override
    public void setListingId(int listingId)
    {
        mListingId = listingId;
    }

    /**
     * Prints only id, event name, event id, price and currency. Seats, quantity and status are
     * left out.
     */
    @Override
    public String toString()
    {
        StringBuilder sbBuilder = new StringBuilder();
        sbBuilder.append("(")
                .append("Id: " + this.mListingId)
                .append(" Event Name: " + this.mEventName)
                .append(" Event Id: " + this.mEventId)
                .append(" Price: " + this.mPricePerTicket)
                .append(" Currency: " + this.mCurrencyCode)
                .append(")");
        return sbBuilder.toString();
    }

    /**
     * Equality covers listing id, event name, event id, section, row and seat range. Price,
     * quantities, status, type, splitting and end date are not compared, so a listing that differs
     * only in price or quantity equals the other.
     */
    @Override
    public boolean equals(Object o)
    {
        if (!(o instanceof LanrodexSellerListing))
        {
            return false;
        }
        else if (this.mListingId != ((LanrodexSellerListing) o).getListingId())
        {
            return false;
        }
        else if (!Utils.compareObjects(this.mEventName, ((LanrodexSellerListing) o).mEventName))
        {
            return false;
        }
        else if (this.mEventId != ((LanrodexSellerListing) o).mEventId)
        {
            return false;
        }
        else if (!Utils.compareObjects(this.mSection, ((LanrodexSellerListing) o).mSection))
        {
            return false;
        }
        else if (!Utils.compareObjects(this.mRow, ((LanrodexSellerListing) o).mRow))
        {
            return false;
        }
        else if (!Utils.compareObjects(this.mSeatFrom, ((LanrodexSellerListing) o).mSeatFrom))
        {
            return false;
        }
        return Utils.compareObjects(this.mSeatTo, ((LanrodexSellerListing) o).mSeatTo);
    }
    
    /* (non-Javadoc)
     * @see com.lanrodex.api.entity.LanrodexEntity#convert()
     */
    @Override
    public SellerListing convert()
    {
        // Every field is copied across, inherited ticket fields included. The end date is the same
        // Date object, not a copy.
        SellerListing internalSellerListing = new SellerListing();
        internalSellerListing.mListingId = mListingId;
        internalSellerListing.mEventName = mEventName;
        internalSellerListing.mEventId = mEventId;
        internalSellerListing.mSection = mSection;
        internalSellerListing.mRow = mRow;
        internalSellerListing.mSeatFrom = mSeatFrom;
        internalSellerListing.mSeatTo = mSeatTo;
        internalSellerListing.mCurrencyCode = mCurrencyCode;
        internalSellerListing.mTicketType = mTicketType;
        // Changes made through either listing's Date object show in the other.
        internalSellerListing.mListingEndDate = mListingEndDate;
        internalSellerListing.mStatus = mStatus;
        internalSellerListing.mQuantity = mQuantity;
        internalSellerListing.mOriginalQuantity = mOriginalQuantity;
        internalSellerListing.mPricePerTicket = mPricePerTicket;
        internalSellerListing.mSellerNetProceeds = mSellerNetProceeds;
        internalSellerListing.mIsInHand = mIsInHand;
        internalSellerListing.mType = mType;
        internalSellerListing.mSplitting = mSplitting;
        
        return internalSellerListing;
    }
}
