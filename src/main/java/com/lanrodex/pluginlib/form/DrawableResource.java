/*
 * Maps a drawable name to an integer resource id provided by an implementing class.
 */
package com.lanrodex.pluginlib.form;

// Drawable methods

public interface DrawableResource {

    int drawableIdFromName(String name);

}
