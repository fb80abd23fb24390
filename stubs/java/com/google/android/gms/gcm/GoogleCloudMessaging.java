/*
 * Stand-in for Google Play Services' GoogleCloudMessaging (GCM), which no registry serves.
 * Written from the project's callers: register gives a registration id derived from the sender id
 * and the app package (no GCM server is reached), and getMessageType reads the intent's
 * "message_type" extra.
 */
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.UUID;

public class GoogleCloudMessaging {

    public static final String MESSAGE_TYPE_MESSAGE = "gcm";
    public static final String MESSAGE_TYPE_DELETED = "deleted_messages";
    public static final String MESSAGE_TYPE_SEND_ERROR = "send_error";

    private static final String EXTRA_MESSAGE_TYPE = "message_type";

    private static GoogleCloudMessaging sInstance;

    private final Context mContext;

    private GoogleCloudMessaging(Context context) {
        mContext = context;
    }

    public static synchronized GoogleCloudMessaging getInstance(Context context) {
        if (sInstance == null) {
            Context appContext = context.getApplicationContext();
            sInstance = new GoogleCloudMessaging(appContext != null ? appContext : context);
        }
        return sInstance;
    }

    /**
     * The same sender and package always give the same id.
     */
    public String register(String senderId) throws IOException {
        String name = mContext.getPackageName() + ":" + senderId;
        return UUID.nameUUIDFromBytes(name.getBytes(Charset.forName("UTF-8"))).toString();
    }

    /**
     * A message without a type is a plain message.
     */
    public String getMessageType(Intent intent) {
        String messageType = intent.getStringExtra(EXTRA_MESSAGE_TYPE);
        return messageType != null ? messageType : MESSAGE_TYPE_MESSAGE;
    }
}
