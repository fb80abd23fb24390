/*
 * Activation offer with its price, currency, name, description and requirement flags. map()
 * exposes all ten fields under fixed keys, and toString prints that map. equals identifies an
 * activation by its id and type id only.
 */
package com.lanrodex.pluginlib.model;

import java.util.HashMap;

/**
 * An entity that represents an activation with its price and requirements.
 */
public class ActivationEntity extends BaseModel {

    public int mActivationId;
    public int mActivationTypeID;
    public float mActivationPrice;
    public String mActivationPriceCurrencyCode;
    public boolean mIsCobrandMembershipRequired;
    public String mActivationName;
    public String mActivationDescription;
    public int mLCID;
    public int mContentID;
    public boolean mIsAddressRequired;

    @Override
    protected HashMap<String, Object> map() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("activation_id", mActivationId);
        map.put("activation_type_id", mActivationTypeID);
        map.put("activation_price", mActivationPrice);
        // The three string fields go through nullCheckString before being stored. The numeric and
        // boolean fields are stored directly and autoboxed.
        map.put("activation_price_currency_code", nullCheckString(mActivationPriceCurrencyCode));
        map.put("cobrand_membership_required", mIsCobrandMembershipRequired);
        map.put("LCID", mLCID);
        map.put("activation_name", nullCheckString(mActivationName));
        map.put("activation_description", nullCheckString(mActivationDescription));
        map.put("content_id", mContentID);
        map.put("is_address_required", mIsAddressRequired);
        return map;
    }

    @Override
    public String toString() {
        HashMap<String, Object> map = map();
        StringBuilder sb = new StringBuilder();
        // Pairs print as "key: value" joined by ", ". They follow HashMap iteration order, not the
        // order in which the keys were put.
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
    public boolean equals(Object o) {
        // Only null is rejected up front; any other argument is cast to ActivationEntity.
        if (o == null) {
            return false;
        }

        // Price, currency, name, description, LCID, content id and both flags are ignored. Two
        // activations with the same id and type id are therefore equal even at different prices.
        if (mActivationId != ((ActivationEntity) o).mActivationId
                || mActivationTypeID != ((ActivationEntity) o).mActivationTypeID) {
            return false;
        }

        return true;
    }

    public int getLCID() {
        return mLCID;
    }
}
