package com.lanrodex.pluginnative.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lanrodex.pluginnative.service.LocationService;
import com.lanrodex.pluginlib.utils.JLog;

/**
 * Receives the wake-up alarm (LocationService.ACTION) that LocationService sets for its next fix,
 * and starts the service again.
 */
public class WakeUpReceiver extends BroadcastReceiver {

    private static final String TAG = "WAKE UP RECEIVER";

    @Override
    public void onReceive(Context context, Intent intent) {
        JLog.w(TAG, "onReceive: " + intent.getAction());
        context.startService(new Intent(context, LocationService.class));
    }
}
