/*
 * Describes one mark on a progress bar: a rate, a label and a divider number, with a getter and
 * setter for each.
 */
package com.lanrodex.pluginlib.model;

public class ProgressBarDivider {
    private float mRate;
    private String mLabel;
    private int mDividerNumber;

    public ProgressBarDivider(float rate, String label) {
        mRate = rate;
        mLabel = label;
        // Each new divider starts as number 1; callers change it with setDividerNumber().
        mDividerNumber = 1;
    }

    public float getRate() {
        return mRate;
    }

    public void setRate(float mRate) {
        this.mRate = mRate;
    }

    public String getLabel() {
        return mLabel;
    }

    public void setLabel(String mLabel) {
        this.mLabel = mLabel;
    }

    public int getDividerNumber() {
        return mDividerNumber;
    }

    public void setDividerNumber(int dividerNumber) {
        mDividerNumber = dividerNumber;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        // The text lists the rate, label and number after the opening brace.
        sb.append("ProgressBarDivider: {");

        sb.append(" mRate: ").append(mRate);
        sb.append(", mLabel: ").append(mLabel);
        sb.append(", mDividerNumber: ").append(mDividerNumber);

        return sb.toString();
    }

}
