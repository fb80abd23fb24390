/*
 * Maps an action string to what BaseDrawerActivity needs for it: its content fragment,
 * closed-drawer title resource and menu item, plus the default action.
 */
package com.lanrodex.pluginui.activity;

import android.support.v4.app.Fragment;

import com.lanrodex.pluginlib.entity.MenuItem;

public interface DrawerFragmentActionManager {
    public Fragment getFragment(String key);
    public String getDefaultAction();
    public void setDefaultAction(String action);
    public int getClosedTitle(String action);
    public MenuItem getMenuItemFromAction(String action);
}
