/*
 * Describes FragmentModule to Dagger's object graph at runtime, so the graph can read its settings
 * without the @Module annotation. It lists every fragment, container and dialog whose fields the
 * graph may inject, in both the sellertool presentation packages and the pluginui fragment
 * package. It also states the module flags and builds module instances when asked.
 */
package com.lanrodex.sellertool.framework.ui;

import dagger.internal.ModuleAdapter;

public final class FragmentModule$$ModuleAdapter extends ModuleAdapter<FragmentModule> {
  /**
   * Holds 24 entries in the same order as FragmentModule's injects list. Each entry is a fully
   * qualified class name with a members/ prefix, which is Dagger's key for members injection. The
   * list mixes fragments, fragment containers and dialog classes, and includes the
   * NetworkListingFormFragment class from pluginui.
   */
  private static final String[] INJECTS = { "members/com.lanrodex.sellertool.presentation.fragment.container.NetworkListingsContainer", "members/com.lanrodex.sellertool.presentation.fragment.NetworkListingListFragment", "members/com.lanrodex.sellertool.presentation.fragment.NetworkListingAggregateFragment", "members/com.lanrodex.sellertool.presentation.fragment.container.TransactionsContainer", "members/com.lanrodex.sellertool.presentation.fragment.TransactionStatusFragment", "members/com.lanrodex.sellertool.presentation.fragment.TransactionsFragment", "members/com.lanrodex.sellertool.presentation.fragment.TransactionDetailFragment", "members/com.lanrodex.sellertool.presentation.fragment.EnterTrackingNumberFragment", "members/com.lanrodex.sellertool.presentation.fragment.ViewETicketsFragment", "members/com.lanrodex.sellertool.presentation.fragment.TrackShipmentWebViewFragment", "members/com.lanrodex.sellertool.presentation.fragment.DeliveryInstructionsFragment", "members/com.lanrodex.sellertool.presentation.fragment.ActionButtonFragment", "members/com.lanrodex.sellertool.presentation.fragment.NetworkListingPricingFragment", "members/com.lanrodex.sellertool.presentation.fragment.NetworkListingPriceEditFragment", "members/com.lanrodex.sellertool.presentation.fragment.NetworkListingStrategySetFragment", "members/com.lanrodex.sellertool.presentation.dialog.NetworkListingActionDialog", "members/com.lanrodex.sellertool.presentation.dialog.NetworkListingQuantityDialog", "members/com.lanrodex.sellertool.presentation.dialog.NetworkListingTicketTypeDialog", "members/com.lanrodex.sellertool.presentation.fragment.container.SellerIncentivesContainer", "members/com.lanrodex.sellertool.presentation.fragment.NotPowerSellerWebViewFragment", "members/com.lanrodex.sellertool.presentation.fragment.EventSearchFragment", "members/com.lanrodex.pluginui.fragment.NetworkListingFormFragment", "members/com.lanrodex.sellertool.presentation.fragment.MarketListingFragment", "members/com.lanrodex.sellertool.presentation.fragment.ScheduledPickupsFragment" };
  private static final  Class<?>[] STATIC_INJECTIONS = { };
  private static final  Class<?>[] INCLUDES = { };

  public FragmentModule$$ModuleAdapter() {
    // No static injections and no included modules are passed; the false flags agree with complete
    // = false in the annotation.
    super(INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }

  /**
   * Returns a new FragmentModule instance; it has no state and provides nothing itself.
   */
  @Override public com.lanrodex.sellertool.framework.ui.FragmentModule newModule() {
    return new FragmentModule();
  }
}
