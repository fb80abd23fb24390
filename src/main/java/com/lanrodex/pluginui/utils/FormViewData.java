/*
 * Mutable holder for one form field: the TaskKey it belongs to, a view id, required and enabled
 * flags, and an untyped value. The constructor sets only the task key, so the id starts at 0, both
 * flags start false and the value starts null until their setters run.
 * DetailEventPanel.setFormData reads isEnabled and getValue from it.
 */
package com.lanrodex.pluginui.utils;

import com.lanrodex.pluginlib.workflow.TaskKey;

public class FormViewData {
    private TaskKey mTaskKey;
    private int mViewId;
    private boolean mIsRequired;
    private boolean mIsEnabled;
    /**
     * Untyped, so each consumer casts it to what it expects, as DetailEventPanel casts it to
     * Event.
     */
    private Object value;

    public FormViewData(TaskKey key) {
        mTaskKey = key;
    }

    public TaskKey getTaskKey() {
        return mTaskKey;
    }

    public void setTaskKey(TaskKey taskKey) {
        mTaskKey = taskKey;
    }

    public int getViewId() {
        return mViewId;
    }

    public void setViewId(int viewId) {
        mViewId = viewId;
    }

    public boolean isRequired() {
        return mIsRequired;
    }

    public void setRequired(boolean isRequired) {
        mIsRequired = isRequired;
    }

    public boolean isEnabled() {
        return mIsEnabled;
    }

    public void setEnabled(boolean isEnabled) {
        mIsEnabled = isEnabled;
    }

    public void setValue(Object o) {
        value = o;
    }

    public Object getValue() {
        return value;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();

        builder.append("FormViewData { ");
        builder.append("mTaskKey: ").append(mTaskKey);
        builder.append(", mViewId: ").append(mViewId);
        builder.append(", mIsRequired: ").append(mIsRequired);
        builder.append(", mIsEnabled: ").append(mIsEnabled);
        builder.append(", value: ").append(value);
        builder.append('}');

        return builder.toString();
    }
}
