package com.lanrodex.sellertool.presentation.activity;

import android.os.Bundle;

import com.lanrodex.pluginui.activity.ActivityObservable;
import com.lanrodex.sellertool.R;

/**
 * Hosts NetworkListingListFragment, which reads EXTRA_NETWORK_LISTING_STATUS and
 * EXTRA_NETWORK_LISTING_STATUS_LABEL from this activity's intent. The fragment handles Home
 * itself: from an event's listings it goes back to the events, otherwise it finishes.
 */
public class NetworkListingListActivity
        extends ActivityObservable {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network_listing_list);

        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayUseLogoEnabled(true);
    }
}
