package com.lanrodex.plugindb;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String PACKAGE_CONTEXT = "com.lanrodex.sellertool.release";
    public static final String PACKAGE_NAME = "com.lanrodex.plugindb";
    public static final String AUTHORITY = "com.lanrodex.sellertool.provider.release";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "";
    public static final int CLIENT_APPLICATION_ID = 16;
}
