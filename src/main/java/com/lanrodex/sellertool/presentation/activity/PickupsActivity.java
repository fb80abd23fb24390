package com.lanrodex.sellertool.presentation.activity;

import android.os.Bundle;

import com.lanrodex.pluginui.activity.ActivityObservable;
import com.lanrodex.sellertool.R;

/**
 * Hosts ScheduledPickupsFragment, which sets up the action bar for its list, detail and form
 * modes and handles Home and Back itself.
 */
public class PickupsActivity
        extends ActivityObservable {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pickups);
    }
}
