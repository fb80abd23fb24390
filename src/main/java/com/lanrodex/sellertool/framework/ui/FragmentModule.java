package com.lanrodex.sellertool.framework.ui;

import com.lanrodex.pluginui.fragment.NetworkListingFormFragment;
import com.lanrodex.sellertool.presentation.dialog.NetworkListingActionDialog;
import com.lanrodex.sellertool.presentation.dialog.NetworkListingQuantityDialog;
import com.lanrodex.sellertool.presentation.dialog.NetworkListingTicketTypeDialog;
import com.lanrodex.sellertool.presentation.fragment.ActionButtonFragment;
import com.lanrodex.sellertool.presentation.fragment.DeliveryInstructionsFragment;
import com.lanrodex.sellertool.presentation.fragment.EnterTrackingNumberFragment;
import com.lanrodex.sellertool.presentation.fragment.EventSearchFragment;
import com.lanrodex.sellertool.presentation.fragment.MarketListingFragment;
import com.lanrodex.sellertool.presentation.fragment.NetworkListingAggregateFragment;
import com.lanrodex.sellertool.presentation.fragment.NetworkListingListFragment;
import com.lanrodex.sellertool.presentation.fragment.NetworkListingPriceEditFragment;
import com.lanrodex.sellertool.presentation.fragment.NetworkListingPricingFragment;
import com.lanrodex.sellertool.presentation.fragment.NetworkListingStrategySetFragment;
import com.lanrodex.sellertool.presentation.fragment.NotPowerSellerWebViewFragment;
import com.lanrodex.sellertool.presentation.fragment.ScheduledPickupsFragment;
import com.lanrodex.sellertool.presentation.fragment.TrackShipmentWebViewFragment;
import com.lanrodex.sellertool.presentation.fragment.TransactionDetailFragment;
import com.lanrodex.sellertool.presentation.fragment.TransactionStatusFragment;
import com.lanrodex.sellertool.presentation.fragment.TransactionsFragment;
import com.lanrodex.sellertool.presentation.fragment.ViewETicketsFragment;
import com.lanrodex.sellertool.presentation.fragment.container.NetworkListingsContainer;
import com.lanrodex.sellertool.presentation.fragment.container.SellerIncentivesContainer;
import com.lanrodex.sellertool.presentation.fragment.container.TransactionsContainer;

import dagger.Module;

/**
 * Dagger module for fragments.
 */
@Module(
        injects = {
                NetworkListingsContainer.class,
                NetworkListingListFragment.class,
                NetworkListingAggregateFragment.class,
                TransactionsContainer.class,
                TransactionStatusFragment.class,
                TransactionsFragment.class,
                TransactionDetailFragment.class,
                EnterTrackingNumberFragment.class,
                ViewETicketsFragment.class,
                TrackShipmentWebViewFragment.class,
                DeliveryInstructionsFragment.class,
                ActionButtonFragment.class,
                NetworkListingPricingFragment.class,
                NetworkListingPriceEditFragment.class,
                NetworkListingStrategySetFragment.class,
                NetworkListingActionDialog.class,
                NetworkListingQuantityDialog.class,
                NetworkListingTicketTypeDialog.class,
                SellerIncentivesContainer.class,
                NotPowerSellerWebViewFragment.class,
                EventSearchFragment.class,
                NetworkListingFormFragment.class,
                MarketListingFragment.class,
                ScheduledPickupsFragment.class
        },
        complete = false
)
public class FragmentModule {
}
