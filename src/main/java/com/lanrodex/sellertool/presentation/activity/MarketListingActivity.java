package com.lanrodex.sellertool.presentation.activity;

import android.os.Bundle;
import android.view.MenuItem;

import com.lanrodex.pluginui.activity.ActivityObservable;
import com.lanrodex.pluginui.fragment.ObserverFragment;
import com.lanrodex.sellertool.R;

/**
 * Hosts MarketListingFragment, which reads the event and listing from this activity's intent.
 * Started for result, the fragment sets the result: RESULT_OK with the new website price on Done,
 * RESULT_CANCELED on Back.
 */
public class MarketListingActivity
        extends ActivityObservable {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_listing);

        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayUseLogoEnabled(true);
    }

    @Override
    public void onBackPressed() {
        if (!((ObserverFragment) getSupportFragmentManager().findFragmentById(R.id.marketListingFragment)).backPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {
            // Finishing without a result leaves RESULT_CANCELED for the caller.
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
