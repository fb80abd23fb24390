/*
 * Resolves a colour string passed in as hex to an integer colour resource id.
 */
package com.lanrodex.pluginlib.form;

public interface ColourResource {
    int getColourResourceIdByName(String hex);
}
