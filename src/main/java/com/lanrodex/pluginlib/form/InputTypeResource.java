/*
 * Exposes Android input-type constants and maps an integer code to an input type.
 */
package com.lanrodex.pluginlib.form;

import android.text.InputType;

public interface InputTypeResource {
    public static final int TEXT = InputType.TYPE_CLASS_TEXT;
    /**
     * ORs the number class with the decimal flag, so the type allows decimal input.
     */
    public static final int NUMERIC_DECIMAL = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;

    int inputTypeForName(int inputType);

}
