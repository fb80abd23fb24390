package com.lanrodex.plugindb;

/**
 * Helpers for the content provider's queries.
 */
public class Utils {

    /**
     * The current time in epoch milliseconds, the unit the dates are stored in.
     */
    public static long getNow() {
        return System.currentTimeMillis();
    }
}
