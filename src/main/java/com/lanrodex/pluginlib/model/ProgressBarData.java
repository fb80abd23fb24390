/*
 * Holds what a progress bar needs: a value range with a target, prefix, suffix and format text for
 * values, a title, divider marks and a list of reward tiers. Both constructors start mDividers as
 * an empty list for callers to fill. mRewardStructureList is set only by the full constructor and
 * stays null otherwise. toString() dumps every field and tolerates either list being null.
 */
package com.lanrodex.pluginlib.model;

import java.util.ArrayList;
import java.util.List;

public class ProgressBarData {
    private static final String TAG = "PROGRESS BAR DATA";
    public float mMinValue;
    public float mMaxValue;
    public float mTargetValue;
    public String mValuePrefix;
    public String mValueSuffix;
    public String mValueFormat;
    public String mTitle;
    public List<ProgressBarDivider> mDividers;
    public List<RewardStructure> mRewardStructureList;

    public ProgressBarData () {
        mDividers = new ArrayList<ProgressBarDivider>();
    }

    /**
     * mValueFormat is not taken here and stays null until it is assigned.
     */
    public ProgressBarData (List<RewardStructure> rewardStructureList, String title, float minValue, float maxValue, float targetValue, String valuePrefix, String valueSuffix) {
        mRewardStructureList = rewardStructureList;
        mTargetValue = targetValue;
        mMinValue = minValue;
        mMaxValue = maxValue;
        mValuePrefix = valuePrefix;
        mValueSuffix = valueSuffix;
        mTitle = title;
        mDividers = new ArrayList<ProgressBarDivider>();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("ProgressBarData {");

        sb.append(" mTitle: ").append(mTitle);
        sb.append(", mMinValue: ").append(mMinValue);
        sb.append(", mMaxValue: ").append(mMaxValue);
        sb.append(", mTargetValue: ").append(mTargetValue);

        sb.append(", mValuePrefix: ").append(mValuePrefix);
        sb.append(", mValueSuffix: ").append(mValueSuffix);
        sb.append(", mValueFormat: ").append(mValueFormat);

        sb.append(", mDividers: ");
        if (mDividers != null) {
            // Divider and reward texts are appended back to back, with no separator between items.
            for (ProgressBarDivider divider : mDividers) {
                sb.append(divider.toString());
            }
        }
        sb.append(", mRewardStructureList: ");
        if (mRewardStructureList != null) {
            for (RewardStructure rewardStructure : mRewardStructureList) {
                sb.append(rewardStructure.toString());
            }
        }


        sb.append("}");

        return sb.toString();
    }
}
