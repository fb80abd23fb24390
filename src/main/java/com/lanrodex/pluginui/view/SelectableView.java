/*
 * Lets a row show or clear its selected state when told whether it is selected.
 */
package com.lanrodex.pluginui.view;

public interface SelectableView {
    public void toggleSelection(boolean isSelected);
}
