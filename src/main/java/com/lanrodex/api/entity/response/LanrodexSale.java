/*
 * Maps one sale from the JSON response onto public fields through Gson and copies most of them
 * into the plugin Sale in convert. equals and toString each use only a subset of those fields.
 */
package com.lanrodex.api.entity.response;

import com.google.gson.annotations.SerializedName;
import com.lanrodex.api.entity.LanrodexEntity;
import com.lanrodex.api.util.Utils;
import com.lanrodex.pluginlib.model.Sale;

/**
 * Sale entity from API
 */
public class LanrodexSale implements LanrodexEntity
{
    @SerializedName("Id")
    public int mSaleId;
    /**
     * The two LanrodexLink fields take part in equals, but convert does not copy them into the
     * Sale.
     */
    @SerializedName("SellerListing")
    public LanrodexLink mSellerListing;
    @SerializedName("ShippingDetails")
    public LanrodexLink mShippingDetails;
    @SerializedName("Quantity")
    public int mQuantity;
    /**
     * Net proceeds are held as a float, and equals compares them with != so only identical float
     * values match, e.g. 1.0f and 1.0000001f are different.
     */
    @SerializedName("NetProceeds")
    public float mNetProceeds;
    @SerializedName("Currency")
    public String mCurrency;
    @SerializedName("Confirmed")
    public boolean mConfirmed;
    @SerializedName("Shipped")
    public boolean mShipped;

    /**
     * Constructor
     */
    public LanrodexSale()
    {
        // do nothing
    }

    /**
     * Constructor
     * 
     * @param saleId
     *            the id of the sale
     * @param sellerListing
     *            link to the seller listing
     * @param shippingDetails
     *            link to shipping details
     * @param quantity
     *            the quantity
     * @param netProceeds
     *            the net proceeds
     * @param currency
     *            the currency
     * @param confirmed
     *            true if sale is confirmed
     * @param shipped
     *            true if sale is shipped
     */
    public LanrodexSale(final int saleId, final LanrodexLink sellerListing, final LanrodexLink shippingDetails,
            final int quantity, final float netProceeds, final String currency, final boolean confirmed,
            final boolean shipped)
    {
        mSaleId = saleId;
        mSellerListing = sellerListing;
        mShippingDetails = shippingDetails;
        mQuantity = quantity;
        mNetProceeds = netProceeds;
        mCurrency = currency;
        mConfirmed = confirmed;
        mShipped = shipped;
    }

    /* (non-Javadoc)
     * @see com.lanrodex.api.entity.LanrodexEntity#convert()
     */
    @Override
    public Sale convert()
    {
        // Only id, quantity, net proceeds, currency and the confirmed and shipped flags are set on
        // the new Sale; the seller listing and shipping links are not set.
        Sale internalSale = new Sale();
        internalSale.mSaleId = mSaleId;
        internalSale.mQuantity = mQuantity;
        internalSale.mNetProceeds = mNetProceeds;
        internalSale.mCurrency = mCurrency;
        internalSale.mConfirmed = mConfirmed;
        internalSale.mShipped = mShipped;
        return internalSale;
    }

    @Override
    public boolean equals(Object o)
    {
        // Checks run in the order id, seller listing, shipping details, quantity, net proceeds,
        // currency, and stop at the first difference; mConfirmed and mShipped are not compared, so
        // a confirmed and an unconfirmed sale with otherwise equal fields are equal.
        if (o == null)
        {
            return false;
        }
        else if (this.mSaleId != ((LanrodexSale) o).mSaleId)
        {
            return false;
        }
        else if (!Utils.compareObjects(this.mSellerListing, ((LanrodexSale) o).mSellerListing))
        {
            return false;
        }
        else if (!Utils.compareObjects(this.mShippingDetails, ((LanrodexSale) o).mShippingDetails))
        {
            return false;
        }
        else if (this.mQuantity != ((LanrodexSale) o).mQuantity)
        {
            return false;
        }
        else if (this.mNetProceeds != ((LanrodexSale) o).mNetProceeds)
        {
            return false;
        }
        return Utils.compareObjects(this.mCurrency, ((LanrodexSale) o).mCurrency);
    }

    @Override
    public String toString()
    {
        // Prints only id, quantity and currency, e.g. "Sale (Id: 7 Quantity: 2 Currency: GBP)".
        return "Sale (Id: " + mSaleId + " Quantity: " + mQuantity + " Currency: " + mCurrency + ")";
    }
}
