/*
 * Models one sale: its id, quantity, net proceeds, currency, and confirmed and shipped flags.
 * map() gathers the six fields under snake_case keys, toString() prints that map as "key: value"
 * pairs, and equals() compares all six fields.
 */
package com.lanrodex.pluginlib.model;

import com.lanrodex.pluginlib.utils.Utils;

import java.util.HashMap;

/**
 * Represents a sale.
 *
 */
public class Sale extends BaseModel {

    public int mSaleId;
    public int mQuantity;
    public float mNetProceeds;
    public String mCurrency;
    public boolean mConfirmed;
    public boolean mShipped;

    /**
     * The no-argument constructor leaves the numbers at 0, mCurrency null and both flags false for
     * the caller to fill.
     */
    public Sale() { }
    public Sale(int saleId, int quantity, float netProceeds, String currency, boolean confirmed, boolean shipped) {
        mSaleId = saleId;
        mQuantity = quantity;
        mNetProceeds = netProceeds;
        mCurrency = currency;
        mConfirmed = confirmed;
        mShipped = shipped;
    }

    @Override
    public String toString() {
        HashMap<String, Object> map = map();
        StringBuilder sb = new StringBuilder();
        // Keys follow HashMap iteration order, not the order they are put in map().
        for (String key : map.keySet()) {
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append(key);
            sb.append(": ");
            sb.append(String.valueOf(map.get(key)));
        }

        return sb.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this.mSaleId != ((Sale)obj).mSaleId) {
            return false;
        }
        // Float proceeds are compared exactly, so values that differ only in the last bit of
        // rounding count as different sales.
        if (this.mNetProceeds != ((Sale)obj).mNetProceeds) {
            return false;
        }
        if (this.mQuantity != ((Sale)obj).mQuantity) {
            return false;
        }
        if (!Utils.compareObjects(this.mCurrency, ((Sale)obj).mCurrency)) {
            return false;
        }
        if (this.mConfirmed != ((Sale)obj).mConfirmed) {
            return false;
        }
        if (this.mShipped != ((Sale)obj).mShipped) {
            return false;
        }
        return true;
    }

    @Override
    protected HashMap<String, Object> map() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("sale_id", this.mSaleId);
        map.put("quantity", this.mQuantity);
        map.put("net_proceeds", this.mNetProceeds);
        map.put("currency", nullCheckString(this.mCurrency));
        map.put("confirmed", this.mConfirmed);
        map.put("shipped", this.mShipped);
        return map;
    }
}
