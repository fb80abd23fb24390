/*
 * Holds a package name string and a preferences key that uses it as prefix.
 */
package com.lanrodex.account.core.utils;

public class Constants {

	public static final String PACKAGE = "com.lanrodex.sellertool.provider.release";
	public static final String PREFS_NETWORK_LISTING_GET_ACTIVE = "com.lanrodex.sellertool.provider.release.NETWORK_LISTING_GET_ACTIVE";
}
