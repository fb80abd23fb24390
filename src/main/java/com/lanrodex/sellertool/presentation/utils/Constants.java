package com.lanrodex.sellertool.presentation.utils;

/**
 * Every key below is PACKAGE plus a suffix, so changing PACKAGE renames all stored preference keys
 * and values saved under the old names are no longer found.
 */
public class Constants {
	public static final String PACKAGE = "com.lanrodex.sellertool.release";

	/**
	 * A public shared preference file.
	 */
	public static final String PREFERENCES = PACKAGE + ".preferences";

	/**
	 * Public API token credential.
	 */
	public static final String PREFS_PUBLIC_TOKEN = PACKAGE + ".PREF_PUBLIC_TOKEN";

	/**
	 * Secret token for the public key credential.
	 */
	public static final String PREFS_PUBLIC_SECRET = PACKAGE
			+ ".PREF_PUBLIC_SECRET";

	/**
	 * Public timeout credential.
	 */
	public static final String PREFS_PUBLIC_TIMEOUT = PACKAGE + ".PREF_PUBLIC_TIMEOUT";

	/**
	 * Private API token credential.
	 */
	public static final String PREFS_PRIVATE_TOKEN = PACKAGE + ".PREF_PRIVATE_TOKEN";

	/**
	 * Secret token for the private key credential.
	 */
	public static final String PREFS_PRIVATE_SECRET = PACKAGE + ".PREF_PRIVATE_SECRET";

	/**
	 * Private timeout credential.
	 */
	public static final String PREFS_PRIVATE_TIMEOUT = PACKAGE + ".PREF_PRIVATE_TIMEOUT";

	/**
	 * Device ID credential.
	 */
	public static final String PREFS_DEVICE_ID = PACKAGE + ".PREF_DEVICE_ID";

	/**
	 * Username credential.
	 */
	public static final String PREFS_PRIVATE_USERNAME = PACKAGE + ".PREF_PRIVATE_USERNAME";
	/**
	 * Key for the stored username's password, built the same way as the keys above.
	 */
	public static final String PREFS_PRIVATE_PASSWORD = PACKAGE + ".PREF_PRIVATE_PASSWORD";
}
