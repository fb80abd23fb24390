/*
 * Gives the instructions screen an action bar with an up arrow and the logo, and closes the screen
 * when that arrow is pressed; every other menu item is left to the base class.
 */
package com.lanrodex.sellertool.presentation.activity;

import android.os.Bundle;
import android.view.MenuItem;

import com.lanrodex.pluginui.activity.ActivityObservable;
import com.lanrodex.sellertool.R;

/**
 * Hosts DeliveryInstructionsFragment for both the delivery and the drop-off instructions; the
 * fragment tells them apart by this activity's intent action.
 */
public class DeliveryInstructionsActivity
        extends ActivityObservable {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_instructions);

        // This assumes the theme supplies an action bar; without one, actionBar is null and the
        // two calls below throw.
        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayUseLogoEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {
            // Finishing returns to the screen that started this one, which is usually the
            // transaction detail.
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
