/*
 * Maps a price constraint response into a plugin-library Constraint. The allowed flag becomes the
 * enabled state, the minimum and maximum prices go under CONSTRAINT_MIN_VALUE and
 * CONSTRAINT_MAX_VALUE, and each currency is converted, in order, into a CurrencyEntity list set
 * as data. Equality checks the flag, both bounds and the currency list. toString leaves out any
 * bound or currency list that is absent.
 */
package com.lanrodex.api.entity.response;

import com.google.gson.annotations.SerializedName;
import com.lanrodex.api.entity.LanrodexEntity;
import com.lanrodex.pluginlib.model.CurrencyEntity;
import com.lanrodex.pluginlib.model.constraint.BaseConstraint;
import com.lanrodex.pluginlib.utils.Utils;
import com.lanrodex.pluginlib.workflow.Constraint;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class LanrodexConstraintEditTicketPrice extends LanrodexConstraintAllowed implements LanrodexEntity {

    /**
     * Null when the JSON omits the price, in which case convert passes that null to
     * putConstraintValue under its key.
     */
    @SerializedName("MinPrice")
    public BigDecimal mMinPrice;

    @SerializedName("MaxPrice")
    public BigDecimal mMaxPrice;

    @SerializedName("Currencies")
    public List<LanrodexCurrency> mCurrencies;

    public LanrodexConstraintEditTicketPrice(boolean isAllowed, BigDecimal minPrice, BigDecimal maxPrice, List<LanrodexCurrency> currencies) {
        super(isAllowed);
        mMinPrice = minPrice;
        mMaxPrice = maxPrice;
        mCurrencies = currencies;
    }

    public LanrodexConstraintEditTicketPrice() {
    }

    @Override
    public Constraint convert() {
        Constraint constraint = new BaseConstraint();
        constraint.setEnabled(mIsAllowed);
        // The bounds are stored exactly as received, and nothing here compares the minimum with
        // the maximum.
        constraint.putConstraintValue("CONSTRAINT_MIN_VALUE", mMinPrice);
        constraint.putConstraintValue("CONSTRAINT_MAX_VALUE", mMaxPrice);

        // Currencies are attached only when at least one is present, so a null or empty list
        // leaves the data unset.
        if (mCurrencies != null && mCurrencies.size() > 0) {
            List<CurrencyEntity> currencies = new ArrayList<CurrencyEntity>() {};

            for (LanrodexCurrency currency : mCurrencies) {
                currencies.add(currency.convert());
            }

            constraint.setData(currencies);
        }

        return constraint;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LanrodexConstraintEditTicketPrice)) {
            return false;
        }

        if (this.mIsAllowed != ((LanrodexConstraintEditTicketPrice) o).mIsAllowed) {
            return false;
        }

        // BigDecimal.equals also compares scale, so 10.0 and 10.00 count as different prices here.
        // A null bound only equals another null bound.
        if (this.mMinPrice == null ? ((LanrodexConstraintEditTicketPrice) o).mMinPrice != null
                : !this.mMinPrice.equals(((LanrodexConstraintEditTicketPrice) o).mMinPrice)) {
            return false;
        }

        if (this.mMaxPrice == null ? ((LanrodexConstraintEditTicketPrice) o).mMaxPrice != null
                : !this.mMaxPrice.equals(((LanrodexConstraintEditTicketPrice) o).mMaxPrice)) {
            return false;
        }

        // The currency lists are compared last and as a whole, through Utils.compareObjects.
        return Utils.compareObjects(this.mCurrencies, ((LanrodexConstraintEditTicketPrice) o).mCurrencies);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Constraint Edit Price{ ")
                .append(" isAllowed: ").append(mIsAllowed);

        // An absent bound drops its label too, so a price with only a maximum of 50 prints as
        // "Constraint Edit Price{  isAllowed: true , Max price : 50 }".
        if (mMinPrice != null) {
            stringBuilder.append(" , Min price : ").append(mMinPrice);
        }

        if (mMaxPrice != null) {
            stringBuilder.append(" , Max price : ").append(mMaxPrice);
        }

        // Each currency prints with its own toString, and the entries are joined by " , ".
        if (mCurrencies != null && mCurrencies.size() > 0) {
            stringBuilder.append(" , Currencies: { ");

            int index = 0;

            for (LanrodexCurrency currency : mCurrencies) {
                if (index > 0) {
                    stringBuilder.append(" , ");
                }

                stringBuilder.append(currency.toString());
                index++;
            }

            stringBuilder.append(" }");
        }

        stringBuilder.append(" }");
        return stringBuilder.toString();
    }
}
