package com.lanrodex.pluginui.utils;

import android.view.inputmethod.EditorInfo;

import com.lanrodex.pluginlib.form.InputTypeResource;

public class InputTypeResourceWrapper implements InputTypeResource {

    private static final String TAG = "INPUT TYPE RESOURCE WRAPPER";

    /**
     * Only the decimal number type is passed through. Any other id, including 0, becomes
     * TYPE_CLASS_TEXT.
     */
    @Override
    public int inputTypeForName(int id) {
        int type = EditorInfo.TYPE_CLASS_TEXT;
        switch (id) {
            // decimal number input is passed through, everything else falls back to plain text
            case EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL:
                type = EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL;
        }
        return type;
    }
}
