package com.lanrodex.sellertool.presentation.activity;

import android.os.Bundle;

import com.lanrodex.pluginui.activity.ActivityObservable;
import com.lanrodex.pluginui.fragment.ObserverFragment;
import com.lanrodex.sellertool.R;

/**
 * Hosts NetworkListingPricingFragment, which reads the listing and its prices from this activity's
 * intent. In pricing mode 1 the fragment sets this activity's result.
 */
public class NetworkListingPricingActivity
        extends ActivityObservable {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network_listing_pricing);
    }

    @Override
    public void onBackPressed() {
        // The fragment's custom action bar has no Home, so Back is the way out.
        if (!((ObserverFragment) getSupportFragmentManager().findFragmentById(R.id.networkListingPricingFragment)).backPressed()) {
            super.onBackPressed();
        }
    }
}
