/*
 * Holds the input type and default text for a single edit-text view.
 */
package com.lanrodex.pluginlib.form.editable;

import android.text.InputType;

import com.lanrodex.pluginlib.workflow.TaskKey;

public class EditableEditTextView extends EditableView {
    private int mInputType;
    private String mDefaultValue;

    public EditableEditTextView(TaskKey taskKey,
            int viewId,
            int inputType) {

        // The text class set here is replaced at once by setInputType, so the stored type always
        // ends up as the constructor argument; the default text starts empty rather than null.
        super(taskKey, viewId);

        mInputType = InputType.TYPE_CLASS_TEXT;
        mDefaultValue = "";

        setInputType(inputType);
    }

    public int getInputType() {
        return mInputType;
    }

    public void setInputType(int inputType) {
        mInputType = inputType;
    }

    public String getDefaultValue() {
        return mDefaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        mDefaultValue = defaultValue;
    }
}
