/*
 * Holds the seller's currency and ticket preference ids from the API and turns them into a
 * SellerPreferencesEntity stamped with the current time. Equality is defined through toString, so
 * the printed text decides whether two instances match.
 */
package com.lanrodex.api.entity.response;

import com.google.gson.annotations.SerializedName;
import com.lanrodex.api.entity.LanrodexEntity;
import com.lanrodex.api.util.Utils;
import com.lanrodex.pluginlib.model.SellerPreferencesEntity;

/**
 * Api Entity representing lanrodex Seller Preferences input parameters
 */
public class LanrodexSellerPreferences implements LanrodexEntity
{
    @SerializedName("CurrencyCode")
    public String mCurrencyCode;
    /**
     * The three ids are kept as raw ints; this class does not check or interpret them.
     */
    @SerializedName("TicketLocationAddressId")
    public int mTicketLocationAddressId;
    @SerializedName("EticketTypeId")
    public int mEticketTypeId;
    @SerializedName("SplitTypeId")
    public int mSplitTypeId;
    @SerializedName("OriginalAvailableTickets")
    public int mOriginalAvailableTickets;

    /**
     * Constructor
     */
    public LanrodexSellerPreferences()
    {

    }

    /**
     * Constructor
     *
     * @param currencyCode
     *            the currency code
     * @param ticketLocationAddressId
     *            the ticket location address id
     * @param eticketTypeId
     *            the EticketTypeId
     * @param splitTypeId
     *            the SplitTypeId
     * @param originalAvailableTickets
     *            the OriginalAvailableTickets
     */
    public LanrodexSellerPreferences(final String currencyCode, final int ticketLocationAddressId,
            final int eticketTypeId, final int splitTypeId, final int originalAvailableTickets)
    {
        this.mCurrencyCode = currencyCode;
        this.mTicketLocationAddressId = ticketLocationAddressId;
        this.mEticketTypeId = eticketTypeId;
        this.mSplitTypeId = splitTypeId;
        this.mOriginalAvailableTickets = originalAvailableTickets;
    }

    /* (non-Javadoc)
     * @see com.lanrodex.api.entity.LanrodexEntity#convert()
     */
    @Override
    public SellerPreferencesEntity convert()
    {
        // System.currentTimeMillis() is read on each call, so two conversions of the same
        // preferences can carry different timestamps; the stamp is not stored on this object and
        // plays no part in equals.
        return new SellerPreferencesEntity(mCurrencyCode,
                mTicketLocationAddressId, mEticketTypeId, mSplitTypeId, mOriginalAvailableTickets,
                System.currentTimeMillis());
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == null)
        {
            return false;
        }
        // Comparing the toString output covers all five fields, so any change to toString's format
        // or fields changes what counts as equal.
        return Utils.compareObjects(this.toString(), ((LanrodexSellerPreferences) o).toString());
    }

    @Override
    public String toString()
    {
        // A null currency prints as "null", so in equals it matches another null currency and also
        // a currency string of "null".
        return "Lanrodex Seller Preferences: { Currency: " + this.mCurrencyCode +
                ", Ticket Location Address Id: "
                + this.mTicketLocationAddressId + ", EticketType: " + this.mEticketTypeId +
                ", Split type: " + this.mSplitTypeId + ", Original Available tickets: "
                + this.mOriginalAvailableTickets
                + "}";
    }
}
