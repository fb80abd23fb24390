/*
 * Holds one pricing strategy's id, checked and cheapest flags, price and pricing floor as public
 * mutable fields, with a text form for logging.
 */
package com.lanrodex.pluginlib.model;

/**
 * Model for tracking the features and status of list pricing strategies
 *
 */
public class PricingStrategy {
    public int mStrategyId;
    public boolean mIsChecked;
    public boolean mIsCheapest;
    public String mPrice;
    public String mPricingFloor;

    public PricingStrategy() {

    }

    /**
     * mStrategyId and mPricingFloor are not set here and keep their defaults of 0 and null.
     */
    public PricingStrategy(boolean isChecked, boolean isCheapest, String price) {
        mIsChecked = isChecked;
        mIsCheapest = isCheapest;
        mPrice = price;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // mPricingFloor does not appear in the text.
        sb.append("mStrategyId: ").append(mStrategyId);
        sb.append(" mIsChecked: ").append(mIsChecked);
        sb.append(" mIsCheapest: ").append(mIsCheapest);
        sb.append(" mPrice: ").append(mPrice);
        return sb.toString();
    }
}
