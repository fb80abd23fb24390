/*
 * Lets an item report and change whether it is selected.
 */
package com.lanrodex.pluginlib.model;

public interface Selectable {
    public boolean isSelected();
    public void setSelected(boolean isSelected);
}
