/*
 * Maps small int indexes to the icon glyph strings in Constants, so callers pick an icon by
 * number.
 */
package com.lanrodex.pluginui.utils;

public class FontUtils {

    public static final int IC_LISTINGS = 0;
    public static final int IC_TRANSACTIONS = 1;
    public static final int IC_MESSAGES = 2;
    public static final int IC_MY_ACCOUNT = 3;
    public static final int IC_LOGOUT = 4;
    public static final int IC_TICK = 5;
    public static final int IC_CANCEL = 6;
    public static final int IC_HOME = 7;
    public static final int IC_COURIER = 8;


    /**
     * Each IC_ value from 0 to 8 has one case, listed out of numeric order; any other int,
     * negative included, skips every case and returns the initial empty string, e.g. getIcon(8)
     * gives ICON_COURIER and getIcon(9) gives "".
     */
    public static String getIcon(int i){
        String icon = "";
        switch (i) {
            case IC_LISTINGS:
                icon = Constants.ICON_LISTINGS;
                break;
            case IC_TRANSACTIONS:
                icon = Constants.ICON_TRANSACTIONS;
                break;
            case IC_COURIER:
                icon = Constants.ICON_COURIER;
                break;
            case IC_MESSAGES:
                icon = Constants.ICON_MESSAGES;
                break;
            case IC_LOGOUT:
                icon = Constants.ICON_LOGOUT;
                break;
            case IC_MY_ACCOUNT:
                icon = Constants.ICON_MY_ACCOUNT;
                break;
            case IC_TICK:
                icon = Constants.ICON_TICK;
                break;
            case IC_CANCEL:
                icon = Constants.ICON_CANCEL;
                break;
            case IC_HOME:
                icon = Constants.ICON_HOME;
                break;
        }

        return icon;
    }
}
