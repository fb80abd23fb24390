package com.lanrodex.api.entity.response;

import com.google.gson.annotations.SerializedName;
import com.lanrodex.api.entity.LanrodexEntity;
import com.lanrodex.pluginlib.model.RewardStructure;

import java.math.BigDecimal;

/**
 * Api version of Reward Structure Entity
 */
public class LanrodexRewardStructure implements LanrodexEntity
{
    @SerializedName("TierName")
    public String mTierName;
    @SerializedName("RewardLevel")
    public int mRewardLevel;
    /**
     * BigDecimal keeps the exact decimal digits of the amount, while the two rates below are
     * floats and may not.
     */
    @SerializedName("Proceeds")
    public BigDecimal mProceeds;
    @SerializedName("FailureRate")
    public float mFailureRate;
    @SerializedName("CashbackRate")
    public float mCashbackRate;

    /**
     * Constructor
     */
    public LanrodexRewardStructure()
    {
        // do nothing
    }

    /**
     * @param tierName the name of the tier
     * @param rewardLevel the reward level
     * @param proceeds the proceeds for this tier
     * @param failureRate the failure rate to get the tier
     * @param cashbackRate the cashback reward for the tier
     */
    public LanrodexRewardStructure(final String tierName,
            final int rewardLevel,
            final BigDecimal proceeds,
            final float failureRate,
            final float cashbackRate)
    {
        super();
        mTierName = tierName;
        mRewardLevel = rewardLevel;
        mProceeds = proceeds;
        mFailureRate = failureRate;
        mCashbackRate = cashbackRate;
    }

    /* (non-Javadoc)
     * @see com.lanrodex.api.entity.LanrodexEntity#convert()
     */
    @Override
    public RewardStructure convert()
    {
        // Arguments go in the RewardStructure constructor's order. The currency symbol and user
        // proceeds are not set here; LanrodexSellerIncentives.convert copies them in from the
        // parent object.
        return new RewardStructure(mTierName, mRewardLevel, mProceeds, mFailureRate, mCashbackRate);
    }

    @Override
    public String toString()
    {
        // The proceeds value is printed under the label mProceedsThreshold, the same label
        // LanrodexSellerIncentives.toString uses.
        return "LanrodexRewardStructure { " +
                "mTierName: " + mTierName +
                ", mRewardLevel: " + mRewardLevel +
                ", mProceedsThreshold: " + mProceeds +
                ", mFailureRate: " + mFailureRate +
                ", mCashbackRate: " + mCashbackRate + " }";
    }
}
