package com.lanrodex.sellertool.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lanrodex.pluginlib.utils.JLog;
import com.lanrodex.sellertool.service.SyncService;

/**
 * Receives the category alarm (SyncService.ACTION) that SyncService sets for its next sync, and
 * starts the service again.
 */
public class CategoryAlarmReceiver extends BroadcastReceiver {

    private static final String TAG = "CATEGORY ALARM RECEIVER";

    @Override
    public void onReceive(Context context, Intent intent) {
        JLog.w(TAG, "onReceive: " + intent.getAction());
        context.startService(new Intent(context, SyncService.class));
    }
}
