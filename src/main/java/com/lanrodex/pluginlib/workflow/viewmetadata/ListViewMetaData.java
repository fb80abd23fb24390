/*
 * List view model that passes false as the third base constructor argument; toString adds nothing.
 */
package com.lanrodex.pluginlib.workflow.viewmetadata;

import com.lanrodex.pluginlib.workflow.BaseViewMetaData;

public class ListViewMetaData extends BaseViewMetaData {
    public ListViewMetaData(String label, Object value) {
        super(label, value, false);
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
