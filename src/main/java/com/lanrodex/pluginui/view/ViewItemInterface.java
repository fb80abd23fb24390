/*
 * Contract for an item view whose data object can be read and replaced.
 */
package com.lanrodex.pluginui.view;

public interface ViewItemInterface {
    Object getData();
    void setData(Object data);
}
