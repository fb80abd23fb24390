/*
 * Plain value holder for a seller's incentive figures over one period: proceeds, order counts,
 * last update time, reward structures and two sets of progress-bar data. It does not extend
 * BaseModel, so it has no map(); equals and toString read the public fields directly.
 */
package com.lanrodex.pluginlib.model;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class SellerIncentives {
    public String mPeriod;
    public String mSellerCurrencySymbol;
    public BigDecimal mProceeds;
    public int mBadOrders;
    public int mTotalOrders;
    public Date mLastUpdate;
    public List<RewardStructure> mRewardStructureList;

    /**
     * Neither constructor sets these two bar-data fields or mLastUpdate, so they stay null until
     * assigned directly.
     */
    public ProgressBarData mProceedsBarData;
    public ProgressBarData mFailureRateData;

    public SellerIncentives() {}

    public SellerIncentives(String period, String sellerCurrencySymbol, BigDecimal proceeds,
                            int badOrders, int totalOrders,
                            List<RewardStructure> rewardStructureList) {
        this.mPeriod = period;
        this.mSellerCurrencySymbol = sellerCurrencySymbol;
        this.mProceeds = proceeds;
        this.mBadOrders = badOrders;
        this.mTotalOrders = totalOrders;
        this.mRewardStructureList = rewardStructureList;
    }

    @Override
    public boolean equals(Object object) {
        boolean isEqual = false;

        // The instanceof check makes null, and any object of another type, unequal.
        if ((object != null) && (object instanceof SellerIncentives)) {
            isEqual = true;

            // Each text or amount check runs only when this object's field is non-null, so a null
            // here matches any value on the other side. mLastUpdate, the reward list and the bar
            // data are never compared.
            if (this.mPeriod != null && !this.mPeriod.equals(((SellerIncentives) object).mPeriod)) {
                isEqual = false;
            } else if (this.mSellerCurrencySymbol != null
                    && !this.mSellerCurrencySymbol.equals(
                            ((SellerIncentives) object).mSellerCurrencySymbol)) {
                isEqual = false;
            } else if (this.mProceeds != null
                    && !this.mProceeds.equals(((SellerIncentives) object).mProceeds)) {
                // This branch is also reached when only the scale differs, because
                // BigDecimal.equals compares scale: proceeds of 5.0 against 5.00 count as
                // different.
                isEqual = false;
            } else if (this.mBadOrders != ((SellerIncentives) object).mBadOrders) {
                isEqual = false;
            } else if (this.mTotalOrders != ((SellerIncentives) object).mTotalOrders) {
                isEqual = false;
            }
        }

        return isEqual;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append("SellerIncentives {");
        stringBuilder.append(" mPeriod: ").append(this.mPeriod);
        stringBuilder.append(", mSellerCurrencySymbol: ").append(this.mSellerCurrencySymbol);
        stringBuilder.append(", mProceedsThreshold: ").append(this.mProceeds);
        stringBuilder.append(", mBadOrders: ").append(this.mBadOrders);
        stringBuilder.append(", mTotalOrders: ").append(this.mTotalOrders);

        stringBuilder.append(", mRewardStructureList: { ");
        if (this.mRewardStructureList != null)    {
            // Reward entries are appended back to back, with no separator between them.
            for (RewardStructure rewardStructure : mRewardStructureList)    {
                stringBuilder.append(rewardStructure.toString());
            }

            stringBuilder.append("} ");
        }
        stringBuilder.append("}");

        return stringBuilder.toString();
    }
}
