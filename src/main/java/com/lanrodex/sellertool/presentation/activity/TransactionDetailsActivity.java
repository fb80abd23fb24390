/*
 * Transaction detail screen: it shows the activity_transaction_details layout, turns on the action
 * bar's up arrow and logo, and closes when home is pressed. It also holds a PublishSubject of
 * Integer values that other code reaches through getHeightSubject; the activity itself never emits
 * on it.
 */
package com.lanrodex.sellertool.presentation.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.lanrodex.pluginui.activity.ActivityObservable;
import com.lanrodex.pluginlib.utils.JLog;
import com.lanrodex.sellertool.R;

import rx.subjects.PublishSubject;

public class TransactionDetailsActivity
        extends ActivityObservable {
    private static final String TAG = "TRANSACTION_DETAILS_ACTIVITY";
    /**
     * A PublishSubject delivers only values emitted after a subscriber attaches, so subscribers
     * must register before the height is published.
     */
    private PublishSubject<Integer> mButtonFragmentHeightSubject = PublishSubject.create();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JLog.w(TAG, "onCreate");
        // add contents
        setContentView(R.layout.activity_transaction_details);

        // getSupportActionBar returns null when the theme has no action bar, and the next line
        // would then throw.
        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayUseLogoEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        switch (item.getItemId()) {
            // The up arrow just finishes the activity and reports the event as handled, returning
            // to the previous screen.
            case android.R.id.home:
                handled = true;
                finish();
                break;

            default:
                // Any other item goes to the superclass, whose result is returned.
                handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    public PublishSubject<Integer> getHeightSubject() {
        return mButtonFragmentHeightSubject;
    }
}
