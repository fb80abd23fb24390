/*
 * Maps a style name to an integer style resource id supplied by an implementing class.
 */
package com.lanrodex.pluginlib.form;

public interface StyleResource {

    int styleIdFromName(String name);

}
