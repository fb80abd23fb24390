package com.lanrodex.sellertool.presentation.activity;

import android.os.Bundle;
import android.view.MenuItem;

import com.lanrodex.pluginui.activity.ActivityObservable;
import com.lanrodex.pluginui.fragment.ObserverFragment;
import com.lanrodex.sellertool.R;

/**
 * Shows the sales of one status in TransactionsFragment, which reads EXTRA_TRANSACTION_STATUS,
 * EXTRA_TRANSACTION_STATUS_NAME and EXTRA_FRESH_CREATE from this activity's intent. The new-sales
 * notification opens it too, with status 33.
 */
public class TransactionViewActivity
        extends ActivityObservable {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_view);

        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayUseLogoEnabled(true);
    }

    @Override
    public void onBackPressed() {
        // While the confirm bar shows, Back only closes it.
        if (!((ObserverFragment) getSupportFragmentManager().findFragmentById(R.id.transactionsFragment)).backPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {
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
