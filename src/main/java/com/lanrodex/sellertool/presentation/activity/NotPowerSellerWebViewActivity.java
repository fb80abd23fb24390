package com.lanrodex.sellertool.presentation.activity;

import android.os.Bundle;

import com.lanrodex.pluginui.activity.ActivityObservable;
import com.lanrodex.sellertool.R;

/**
 * Shown to a seller who is not a power seller. NotPowerSellerWebViewFragment loads the page given
 * as this activity's intent data; its menu re-checks the roles or logs out.
 */
public class NotPowerSellerWebViewActivity
        extends ActivityObservable {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_not_power_seller_web_view);
    }
}
