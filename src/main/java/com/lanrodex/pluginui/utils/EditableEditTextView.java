/*
 * An EditableView that also records an int input type, set through the constructor and changeable
 * later with no check on the value.
 */
package com.lanrodex.pluginui.utils;

import com.lanrodex.pluginlib.form.editable.EditableView;
import com.lanrodex.pluginlib.workflow.TaskKey;

public class EditableEditTextView extends EditableView {

    public static final int INPUT_TEXT = 1;
    public static final int INPUT_NUMERIC = 2;
    /**
     * 2 | 8192 equals 8194, which keeps bit 2 of INPUT_NUMERIC, so a bit test for INPUT_NUMERIC
     * also matches this value.
     */
    public static final int INPUT_NUMERIC_DECIMAL = 2 | 8192;
    public static final int INPUT_DATE = 4;
    public static final int INPUT_EMAIL = 32;
    public static final int INPUT_PASSWORD = 128;
    public static final int INPUT_MULTILINE = 131072;
    private int mInputType = INPUT_TEXT;

    public EditableEditTextView(TaskKey taskKey, int layoutResId, int inputType) {
        super(taskKey, layoutResId);
        setInputType(inputType);
    }

    public int getInputType() {
        return mInputType;
    }

    public void setInputType(int inputType) {
        this.mInputType = inputType;
    }
}
