/*
 * Puts the carrier tracking page under an action bar with an up arrow; pressing the arrow ends the
 * activity, and other menu items go to the base class.
 */
package com.lanrodex.sellertool.presentation.activity;

import android.os.Bundle;
import android.view.MenuItem;

import com.lanrodex.pluginui.activity.ActivityObservable;
import com.lanrodex.sellertool.R;

/**
 * Hosts TrackShipmentWebViewFragment, which loads the carrier's tracking page named by this
 * activity's intent (EXTRA_TRACKING_URL).
 */
public class TrackShipmentWebViewActivity
        extends ActivityObservable {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_track_shipment_web_view);

        // Logo display makes the bar show the app logo instead of the icon beside the up arrow.
        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayUseLogoEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {
            // Home is consumed here, so the base class never sees it; the detail screen that
            // opened the page shows again.
            case android.R.id.home:
                handled = true;
                finish();
                break;

            default:
                handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }
}
