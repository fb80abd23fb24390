/*
 * Toggle view model that passes false as the third base constructor argument; toString adds
 * nothing.
 */
package com.lanrodex.pluginlib.workflow.viewmetadata;

import com.lanrodex.pluginlib.workflow.BaseViewMetaData;

public class ToggleViewMetaData extends BaseViewMetaData {
    public ToggleViewMetaData(String label, Object value) {
        super(label, value, false);
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
