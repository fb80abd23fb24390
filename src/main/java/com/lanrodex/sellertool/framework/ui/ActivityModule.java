package com.lanrodex.sellertool.framework.ui;

import com.lanrodex.sellertool.presentation.activity.DeliveryInstructionsActivity;
import com.lanrodex.sellertool.presentation.activity.EnterTrackingNumberActivity;
import com.lanrodex.sellertool.presentation.activity.MainActivity;
import com.lanrodex.sellertool.presentation.activity.MarketListingActivity;
import com.lanrodex.sellertool.presentation.activity.NetworkListingEditableActivity;
import com.lanrodex.sellertool.presentation.activity.NetworkListingListActivity;
import com.lanrodex.sellertool.presentation.activity.NetworkListingPricingActivity;
import com.lanrodex.sellertool.presentation.activity.NotPowerSellerWebViewActivity;
import com.lanrodex.sellertool.presentation.activity.PickupsActivity;
import com.lanrodex.sellertool.presentation.activity.SellerNavigationDrawer;
import com.lanrodex.sellertool.presentation.activity.TrackShipmentWebViewActivity;
import com.lanrodex.sellertool.presentation.activity.TransactionDetailsActivity;
import com.lanrodex.sellertool.presentation.activity.TransactionViewActivity;
import com.lanrodex.sellertool.presentation.activity.ViewETicketsActivity;

import dagger.Module;

/**
 * The activity module.
 */
@Module(
        injects = {
                SellerNavigationDrawer.class,
                MainActivity.class,
                TransactionDetailsActivity.class,
                TransactionViewActivity.class,
                EnterTrackingNumberActivity.class,
                ViewETicketsActivity.class,
                TrackShipmentWebViewActivity.class,
                DeliveryInstructionsActivity.class,
                NetworkListingListActivity.class,
                NetworkListingPricingActivity.class,
                MarketListingActivity.class,
                NotPowerSellerWebViewActivity.class,
                NetworkListingEditableActivity.class,
                PickupsActivity.class
        },
        complete = false
)
public class ActivityModule {
}
