/*
 * Defines the preferences file name and the preference keys for stored private and public
 * authentication tokens, secrets, timeouts and user details.
 */
package com.lanrodex.authority.utils;

public class Constants {

    /**
     * Every key below is built on this prefix. Changing it renames all keys, and values saved
     * under the old names are no longer found.
     */
    public static final String PACKAGE = "com.lanrodex.sellertool.provider.release";

    public static final String PREFERENCES = PACKAGE + ".preferences";

    /**
     * The private keys cover the token, secret, timeout, credentials and a flag. The public keys
     * cover only the token, secret and timeout.
     */
    public static final String PREFS_PRIVATE_TOKEN = PACKAGE + ".PREF_PRIVATE_TOKEN";
    public static final String PREFS_PRIVATE_SECRET = PACKAGE + ".PREF_PRIVATE_SECRET";
    public static final String PREFS_PRIVATE_TIMEOUT = PACKAGE + ".PREF_PRIVATE_TIMEOUT";
    public static final String PREFS_PRIVATE_USERNAME = PACKAGE + ".PREF_PRIVATE_USERNAME";
    public static final String PREFS_PRIVATE_PASSWORD = PACKAGE + ".PREF_PRIVATE_PASSWORD";
    public static final String PREFS_PRIVATE_IS_POWERSELLER = PACKAGE + ".PREF_PRIVATE_IS_POWERSELLER";

    public static final String PREFS_PUBLIC_TOKEN = PACKAGE + ".PREF_PUBLIC_TOKEN";
    public static final String PREFS_PUBLIC_SECRET = PACKAGE + ".PREF_PUBLIC_SECRET";
    public static final String PREFS_PUBLIC_TIMEOUT = PACKAGE + ".PREF_PUBLIC_TIMEOUT";
}
