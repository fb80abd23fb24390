package com.lanrodex.pluginnative.receiver;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

import com.lanrodex.pluginnative.service.GCMIntentService;
import com.lanrodex.pluginlib.utils.JLog;

/**
 * Receives GCM messages and passes them, extras unchanged, to GCMIntentService. A wake lock is
 * held until the service calls completeWakefulIntent for the intent.
 */
public class NotificationsReceiver extends WakefulBroadcastReceiver {

    private static final String TAG = "NOTIFICATIONS RECEIVER";

    @Override
    public void onReceive(Context context, Intent intent) {
        JLog.w(TAG, "onReceive: " + intent.getAction());
        startWakefulService(context, intent.setComponent(new ComponentName(context, GCMIntentService.class)));
    }
}
