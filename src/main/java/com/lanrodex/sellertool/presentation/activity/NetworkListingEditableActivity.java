/*
 * Activity screen that only shows the activity_network_listing_editable layout on top of
 * ActivityObservable's own setup.
 */
package com.lanrodex.sellertool.presentation.activity;

import android.os.Bundle;

import com.lanrodex.pluginui.activity.ActivityObservable;
import com.lanrodex.sellertool.R;

public class NetworkListingEditableActivity
        extends ActivityObservable {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network_listing_editable);

    }
}
