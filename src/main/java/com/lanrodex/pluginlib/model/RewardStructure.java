/*
 * Describes one reward tier: the proceeds threshold and failure-rate limit a user must meet, the
 * cashback rate it pays, and optionally the user's own proceeds and currency. compareTo() orders
 * tiers by reward level, and isFulfilled() checks the user's figures against the tier's limits.
 * equals() and hashCode() treat two tiers as the same when their defining fields and met flags
 * agree.
 */
package com.lanrodex.pluginlib.model;

import com.lanrodex.pluginlib.utils.Utils;

import java.math.BigDecimal;

public class RewardStructure implements Comparable<RewardStructure>  {

    public String mTierName;
    public int mRewardLevel;
    public BigDecimal mUserProceeds;
    public BigDecimal mProceedsThreshold;
    public float mFailureRate;
    /**
     * Neither constructor sets this, so it stays 0 until assigned; isFulfilled() reads it.
     */
    public float mFailedPercentage;
    public float mCashbackRate;
    public String mCurrencySymbol;
    /**
     * These flags are not set by either constructor or by isFulfilled(); only equals(), hashCode()
     * and toString() read them.
     */
    public boolean mIsProceedsMet;
    public boolean mIsFailureRateMet;

    public RewardStructure(String tierName, int rewardLevel, BigDecimal proceedsThreshold, float failureRate,
                           float cashbackRate) {
        mTierName = tierName;
        mRewardLevel = rewardLevel;
        mProceedsThreshold = proceedsThreshold;
        mFailureRate = failureRate;
        mCashbackRate = cashbackRate;

    }

    public RewardStructure(String tierName, int rewardLevel, BigDecimal proceedsThreshold, float failureRate,
                           float cashbackRate, String currencySymbol, BigDecimal userProceeds) {
        mTierName = tierName;
        mRewardLevel = rewardLevel;
        mProceedsThreshold = proceedsThreshold;
        mFailureRate = failureRate;
        mCashbackRate = cashbackRate;
        mCurrencySymbol = currencySymbol;
        mUserProceeds = userProceeds;
    }

    @Override
    public int compareTo(RewardStructure another) {
        // Boxing to Integer gives a plain ascending order by level, e.g. level 1 against level 3
        // returns a negative value, so sorting puts lower levels first.
        Integer thisRewardLevel = mRewardLevel;

        return thisRewardLevel.compareTo(another.mRewardLevel);
    }

    /**
     * Both comparisons are strict: proceeds of 150 over a threshold of 100, with 2.0 failed
     * against a limit of 5.0, give true, but proceeds of exactly 100 give false. mUserProceeds and
     * mProceedsThreshold must be non-null, and only the long constructor sets mUserProceeds.
     */
    public boolean isFulfilled() {
        return mUserProceeds.doubleValue() > mProceedsThreshold.doubleValue()
                && mFailedPercentage < mFailureRate;
    }

    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();

        sb.append("RewardStructure {");

        sb.append(" mTierName: ").append(mTierName);
        sb.append(", mRewardLevel: ").append(mRewardLevel);
        sb.append(", mProceedsThreshold: ").append(mProceedsThreshold);
        sb.append(", mFailureRate: ").append(mFailureRate);
        sb.append(", mCashbackRate: ").append(mCashbackRate);

        sb.append(", mCurrencySymbol: ").append(mCurrencySymbol);

        if (mUserProceeds != null) {
            sb.append(", mUserProceeds: ").append(mUserProceeds.toString());
        }

        sb.append(", mIsProceedsMet: ").append(mIsProceedsMet);
        sb.append(", mIsFailureRateMet: ").append(mIsFailureRateMet);

        sb.append(" }");

        return sb.toString();
    }

    @Override
    public boolean equals(Object obj) {

        if (!(obj instanceof RewardStructure)) {
            return false;
        }
        // mTierName and mProceedsThreshold are dereferenced here, so they must be non-null on this
        // object.
        if (!mTierName.equals(((RewardStructure)obj).mTierName)) {
            return false;
        }
        if (mRewardLevel != ((RewardStructure)obj).mRewardLevel) {
            return false;
        }
        // BigDecimal.equals also compares scale, so a threshold of 100 does not equal one of
        // 100.00.
        if (!mProceedsThreshold.equals(((RewardStructure)obj).mProceedsThreshold)) {
            return false;
        }
        if (mFailureRate != ((RewardStructure)obj).mFailureRate) {
            return false;
        }
        if (mCashbackRate != ((RewardStructure)obj).mCashbackRate) {
            return false;
        }
        // The currency symbol is not set by the short constructor
        if (!Utils.compareObjects(mCurrencySymbol, ((RewardStructure)obj).mCurrencySymbol)) {
            return false;
        }
        if (mIsProceedsMet != ((RewardStructure)obj).mIsProceedsMet) {
            return false;
        }
        if (mIsFailureRateMet != ((RewardStructure)obj).mIsFailureRateMet) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = mTierName != null ? mTierName.hashCode() : 0;
        // The float rates are left out, which is allowed because objects that are equal under
        // equals() still agree on every field hashed here.
        result = 31 * result + mRewardLevel;
        result = 31 * result + (mProceedsThreshold != null ? mProceedsThreshold.hashCode() : 0);
        result = 31 * result + (mCurrencySymbol != null ? mCurrencySymbol.hashCode() : 0);
        result = 31 * result + (mIsProceedsMet ? 1 : 0);
        result = 31 * result + (mIsFailureRateMet ? 1 : 0);
        return result;
    }
}
