package com.lanrodex.account.core;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean(null);
    public static final String AUTHORITY = "com.lanrodex.sellertool.provider.release";
    public static final String PACKAGE_NAME = "com.lanrodex.account.core";
    public static final String PACKAGE_CONTEXT = "com.lanrodex.sellertool.release";
    public static final int VERSION_CODE = 1;
    public static final int CLIENT_APPLICATION_ID = 16;
    public static final String VERSION_NAME = "";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
}
