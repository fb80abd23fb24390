/*
 * Turns a SellerIncentives snapshot into ProgressBarData for two bars: a failure-rate bar in
 * percent and a proceeds bar prefixed with the seller's currency symbol. Each public build method
 * fills in the range, target value and reward list. Then buildDividers adds one divider per reward
 * structure, picking the percent or currency branch from the value suffix just set, and
 * orderDividers sorts the dividers and numbers them from 1. When the incentives passed in are
 * null, both build methods return an unfilled ProgressBarData.
 */
package com.lanrodex.pluginlib.builder;

import com.lanrodex.pluginlib.model.ProgressBarData;
import com.lanrodex.pluginlib.model.ProgressBarDivider;
import com.lanrodex.pluginlib.model.RewardStructure;
import com.lanrodex.pluginlib.model.SellerIncentives;
import com.lanrodex.pluginlib.utils.JLog;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Comparator;

public class ProgressDataBuilder {
    private static final String TAG = "PROGRESS DATA BUILDER";

    private SellerIncentives mSellerIncentives;

    private static final String PERCENTAGE = "%";
    /**
     * Half-up rounding for two-decimal scaling, so 2.345 becomes 2.35 and 2.344 becomes 2.34.
     */
    private static final int ROUNDING_MODE = BigDecimal.ROUND_HALF_UP;

    private static final String FORMAT_INTEGER = "%,d";
    private static final String FORMAT_DECIMAL = "%.2f";

    public ProgressDataBuilder(SellerIncentives sellerIncentives) {
        mSellerIncentives = sellerIncentives;
    }

    public ProgressBarData buildFailureData(String title) {
        ProgressBarData data = new ProgressBarData();

        if (mSellerIncentives != null) {
            data.mTitle = title;
            data.mValuePrefix = "";
            // The range runs from mMinValue, which is 200 times the largest reward failure rate,
            // down to mMaxValue, which is 0. buildDividers measures divider positions against
            // mMinValue.
            data.mMaxValue = getMinFailureRate();
            data.mMinValue = getMaxFailureRate();
            // The target is the failure rate as a percent: 3 bad orders out of 200 gives 0.015,
            // shown as 1.5.
            data.mTargetValue = 100 * getFailureRate();
            data.mValueSuffix = PERCENTAGE;

            // The reference is assigned directly, so the bar and the incentives share one list.
            data.mRewardStructureList = mSellerIncentives.mRewardStructureList;

            buildDividers(data);
        }
        return data;
    }

    public ProgressBarData buildProceedsData(String title) {
        ProgressBarData data = new ProgressBarData();

        if (mSellerIncentives != null) {
            data.mTitle = title;
            data.mValueSuffix = "";
            data.mMinValue = getMinProceeds();
            data.mMaxValue = getMaxProceeds();
            data.mTargetValue = getProceedsTargetValue();
            data.mValuePrefix = getSellerCurrencySymbol();

            data.mRewardStructureList = mSellerIncentives.mRewardStructureList;

            buildDividers(data);
        }
        return data;
    }

    private float getFailureRate() {
        // With no orders the rate counts as 1.0, which shows as 100, instead of dividing by zero.
        return mSellerIncentives.mTotalOrders != 0 ? (float)mSellerIncentives.mBadOrders / mSellerIncentives.mTotalOrders : 1.0F;
    }

    private float getMaxFailureRate() {
        float maxFailureRate = 0;
        if (mSellerIncentives.mRewardStructureList != null) {
            for (RewardStructure reward : mSellerIncentives.mRewardStructureList) {
                // Keeps the largest rate: rates 0.02 and 0.05 give 0.05, which is returned as 10
                // after the 200 multiplier.
                if (maxFailureRate == 0 || maxFailureRate < reward.mFailureRate) {
                    maxFailureRate = reward.mFailureRate;
                }
            }
        }

        return maxFailureRate*200;
    }

    private float getMinFailureRate() {
        return 0;
    }

    private float getProceedsTargetValue() {
        // Proceeds are rounded half-up to cents before the float conversion. Null proceeds give 0.
        if (mSellerIncentives.mProceeds != null)
            return mSellerIncentives.mProceeds.setScale(2, ROUNDING_MODE).floatValue();
        else
            return 0;
    }

    private float getMaxProceeds() {
        float maxProceeds = 0;
        if (mSellerIncentives.mRewardStructureList != null) {
            for (RewardStructure reward : mSellerIncentives.mRewardStructureList) {
                // The comparison uses the unrounded threshold, but the rounded one is stored:
                // thresholds 500 and 1000.004 give 1000.00 as the bar maximum. A reward whose
                // mProceedsThreshold is null throws NullPointerException here.
                if (maxProceeds == 0 || maxProceeds < reward.mProceedsThreshold.floatValue()) {
                    maxProceeds = reward.mProceedsThreshold.setScale(2, ROUNDING_MODE).floatValue();
                }
            }
        }
        return maxProceeds;
    }

    private float getMinProceeds() {
        return 0;
    }

    private String getSellerCurrencySymbol() {
        if (mSellerIncentives.mSellerCurrencySymbol != null) {
            return mSellerIncentives.mSellerCurrencySymbol;
        } else
            return "";
    }

    /**
     * mValueSuffix must already be set and non-null, because it picks the branch: "%" means the
     * failure bar and anything else means the proceeds bar.
     */
    private void buildDividers(ProgressBarData progressBarData) {
        if (progressBarData.mRewardStructureList != null) {
            if (progressBarData.mValueSuffix.equals(PERCENTAGE)) {
                progressBarData.mValueFormat = FORMAT_DECIMAL;
                for (int i = 0; i < progressBarData.mRewardStructureList.size(); i++) {
                    JLog.w(TAG, "failure rate: " + progressBarData.mRewardStructureList.get(i).mFailureRate);
                    JLog.w(TAG, "min value: " + progressBarData.mMinValue);
                    JLog.w(TAG, "value format: " + progressBarData.mValueFormat);
                    JLog.w(TAG, "value suffix: " + progressBarData.mValueSuffix);
                    // Position is 1 minus the reward's percent divided by mMinValue. With
                    // mMinValue 10, a 0.05 rate sits at 1 - 5/10 = 0.5 and is labelled 5.00%; a
                    // 0.02 rate sits at 0.8 and is labelled 2.00%.
                    progressBarData.mDividers.add(new ProgressBarDivider(1 - (100 * progressBarData.mRewardStructureList.get(i).mFailureRate) / progressBarData.mMinValue,
                            formatString(progressBarData.mValueFormat, 100 * progressBarData.mRewardStructureList.get(i).mFailureRate) + progressBarData.mValueSuffix));
                }
            } else
            {
                progressBarData.mValueFormat = FORMAT_INTEGER;
                for (int i = 0; i < progressBarData.mRewardStructureList.size(); i++) {
                    // Position is the rounded threshold divided by the bar maximum: 500 out of
                    // 1000 sits at 0.5. The label is the currency prefix followed by 500 in
                    // grouped integer format.
                    progressBarData.mDividers.add(new ProgressBarDivider(progressBarData.mRewardStructureList.get(i).mProceedsThreshold.setScale(2, ROUNDING_MODE).floatValue() / progressBarData.mMaxValue,
                            progressBarData.mValuePrefix + formatString(progressBarData.mValueFormat, progressBarData.mRewardStructureList.get(i).mProceedsThreshold.setScale(2, ROUNDING_MODE).intValue())));
                }
            }
        }
        // Runs even when there is no reward list, so any dividers already present are still sorted
        // and renumbered.
        orderDividers(progressBarData);
    }

    private String formatString(String format, float value) {
        // %,d accepts only integer types, so the float is truncated to int first; passing the
        // float itself would make String.format throw IllegalFormatConversionException.
        if (format.equals(FORMAT_INTEGER))
            return String.format(format, (int) value);
        else
            return String.format(format, value);
    }

    private void orderDividers(ProgressBarData progressBarData) {
        Collections.sort(progressBarData.mDividers, new Comparator<ProgressBarDivider>() {
            @Override
            public int compare(ProgressBarDivider dp1, ProgressBarDivider dp2) {
                if (dp1.getRate() > dp2.getRate())
                    return 1;
                else
                    return -1;
            }
        });
        // Numbers follow ascending rate after the sort, so the lowest-rate divider becomes number
        // 1.
        for (int i = 0; i < progressBarData.mDividers.size(); i++) {
            progressBarData.mDividers.get(i).setDividerNumber(i + 1);
        }
    }
}
