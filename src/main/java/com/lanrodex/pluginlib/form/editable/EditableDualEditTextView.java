/*
 * Holds default text for a view with two edit fields, kept as a two-slot string array.
 */
package com.lanrodex.pluginlib.form.editable;

import com.lanrodex.pluginlib.workflow.TaskKey;

public class EditableDualEditTextView extends EditableView {

    private String[] mDefaultValue;

    public EditableDualEditTextView(TaskKey taskKey, int viewId) {
        super(taskKey, viewId);
        mDefaultValue = new String[2];
    }

    public String[] getDefaultValue() {
        return mDefaultValue;
    }

    /**
     * Replaces the array without a length check.
     */
    public void setDefaultValue(String[] defaultValue) {
        mDefaultValue = defaultValue;
    }
}
