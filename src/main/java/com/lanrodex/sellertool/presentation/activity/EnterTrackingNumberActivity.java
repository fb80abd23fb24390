package com.lanrodex.sellertool.presentation.activity;

import android.os.Bundle;

import com.lanrodex.pluginui.activity.ActivityObservable;
import com.lanrodex.sellertool.R;

/**
 * Hosts EnterTrackingNumberFragment, which reads EXTRA_TRANSACTION_ID and EXTRA_TRANSACTION_REGEX
 * from this activity's intent and handles the action bar, Home and Back itself.
 */
public class EnterTrackingNumberActivity
        extends ActivityObservable {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_tracking_number);
    }
}
