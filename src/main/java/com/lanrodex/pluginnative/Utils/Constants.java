package com.lanrodex.pluginnative.Utils;

/**
 * Constants are defined here, as needed and is a local version.
 */
public class Constants {
    public static final String SENDER_ID = "YOUR_GCM_SENDER_ID";
    public static final String PACKAGE = "com.lanrodex.sellertool.release";
    /**
     * This resolves to "com.lanrodex.sellertool.release.preferences".
     */
    public static final String PREFERENCES = PACKAGE + ".preferences";

    private static final String ACTION_CONTEXT = "com.lanrodex.action";
    /**
     * All actions share the ACTION_CONTEXT prefix, e.g. "com.lanrodex.action.CONFIRM_SERVICE".
     */
    public static final String ACTION_CONFIRM_SERVICE = ACTION_CONTEXT + ".CONFIRM_SERVICE";
    public static final String ACTION_CONFIRM_MULTIPLE_NOTIFICATIONS = ACTION_CONTEXT + ".CONFIRM_NOTIFICATIONS";
    public static final String ACTION_CONFIRM_SINGLE_NOTIFICATION = ACTION_CONTEXT + ".CONFIRM_NOTIFICATION";

    /**
     * These are the keys used to read fields from notification content.
     */
    public static final String  NOTIFICATION_CONTENT_KEY_EVENTID = "eventId";
    public static final String NOTIFICATION_CONTENT_KEY_QTY = "qty";
    public static final String NOTIFICATION_CONTENT_KEY_TRANSACTIONID = "transactionId";
    public static final String NOTIFICATION_CONTENT_KEY_MESSAGE = "message";
}
