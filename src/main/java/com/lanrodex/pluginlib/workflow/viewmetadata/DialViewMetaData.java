/*
 * Dial view model that passes true as the third base constructor argument; toString adds nothing.
 */
package com.lanrodex.pluginlib.workflow.viewmetadata;

import com.lanrodex.pluginlib.workflow.BaseViewMetaData;

public class DialViewMetaData extends BaseViewMetaData {
    public DialViewMetaData(String label, Object value) {
        super(label, value, true);
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
