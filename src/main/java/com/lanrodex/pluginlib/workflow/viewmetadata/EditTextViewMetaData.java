package com.lanrodex.pluginlib.workflow.viewmetadata;

import com.lanrodex.pluginlib.workflow.BaseViewMetaData;

/**
 * EditTextViewMetaData is an editable view model that is bound to an edittext.
 */
public class EditTextViewMetaData extends BaseViewMetaData {
    public EditTextViewMetaData(String label, Object value) {
        // The third argument is true, as in DialViewMetaData; ListViewMetaData and
        // ToggleViewMetaData pass false.
        super(label, value, true);
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
