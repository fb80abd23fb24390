/*
 * Holds one menu entry: a label, an icon name, an integer key, an optional action string and
 * optional URI data. The constructors chain from the three-argument form, each adding one field
 * through its setter. Fields left out of the chosen constructor stay null.
 */
package com.lanrodex.pluginlib.entity;

public class MenuItem {

    private String mLabel;
    private String mIcon;
    private int mKey;
    private String mAction;
    private UriData mData;

    /**
     * Base constructor; action and data stay null unless set later.
     */
    public MenuItem(String label, String icon, int key) {
        setLabel(label);
        setIcon(icon);
        setKey(key);
    }

    /**
     * Delegates the first three fields, then adds the action.
     */
    public MenuItem(String label, String icon, int key, String action) {
        this(label, icon, key);
        setAction(action);
    }

    /**
     * Builds on the four-argument form, so all five fields end up set.
     */
    public MenuItem(String label, String icon, int key, String action, UriData uriData) {
        this(label, icon, key, action);
        setData(uriData);
    }

    public String getLabel() {
        return mLabel;
    }

    public void setLabel(String label) {
        this.mLabel = label;
    }

    public String getIcon() {
        return mIcon;
    }

    public void setIcon(String icon) {
        this.mIcon = icon;
    }

    public int getKey() {
        return mKey;
    }

    public void setKey(int key) {
        this.mKey = key;
    }

    public String getAction() {
        return mAction;
    }

    public void setAction(String action) {
        this.mAction = action;
    }

    public UriData getData() {
        return mData;
    }

    public void setData(UriData data) {
        this.mData = data;
    }

    @Override
    public String toString() {
        // Shows only the key and the label; for key 3 and label Share it gives "MEnuItem: 3,
        // Share".
        return "MEnuItem: " +
                mKey + ", " + mLabel;
    }

}
