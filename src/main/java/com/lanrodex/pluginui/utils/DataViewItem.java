/*
 * Contract for an item that binds itself to an untyped data object.
 */
package com.lanrodex.pluginui.utils;

public interface DataViewItem {
    public void setData(Object data);
}
