/*
 * Holds the state of an editable dial field: a current value with lower and upper bounds, on top
 * of the task key, view id and data kept by EditableView.
 */
package com.lanrodex.pluginlib.form.editable;

import com.lanrodex.pluginlib.workflow.TaskKey;

public class EditableDialView extends EditableView {
    /**
     * Stored as given; no setter compares it against mMin or mMax, so keeping it within range is
     * left to callers.
     */
    private int mCurrent;
    private int mMin;
    private int mMax;

    public EditableDialView(TaskKey taskKey, int viewId) {
        super(taskKey, viewId);
    }

    public int getCurrent() {
        return mCurrent;
    }

    public void setCurrent(int current) {
        mCurrent = current;
    }

    public int getMin() {
        return mMin;
    }

    public void setMin(int min) {
        mMin = min;
    }

    public int getMax() {
        return mMax;
    }

    public void setMax(int max) {
        mMax = max;
    }

    /**
     * Builds the base fields through the getters, skipping data and list data when null, then
     * appends current, min and max.
     */
    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("EditableView: {");

        stringBuilder.append("taskKey: ").append(getTaskKey());
        stringBuilder.append(", viewId: ").append(getViewId());

        if (getData() != null) {
            stringBuilder.append(", dataObject: ").append(getData().toString());
        }

        if (getListData() != null) {
            stringBuilder.append(", dataList: ").append(getListData().toString());
        }

        stringBuilder.append(", current: ").append(mCurrent);
        stringBuilder.append(", min: ").append(mMin);
        stringBuilder.append(", max: ").append(mMax);
        stringBuilder.append("}");

        return stringBuilder.toString();
    }
}
