package com.lanrodex.pluginlib.form;

/**
 * An interface that allows the consumer of this library
 * to provide layouts
 */
public interface LayoutResource {

    /**
     * The consumer returns the layout resource id for the given name.
     */
    int viewIdFromName(String name);

}
