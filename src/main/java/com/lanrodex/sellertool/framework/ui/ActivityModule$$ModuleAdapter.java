/*
 * Describes ActivityModule to Dagger's object graph at runtime, so the graph can read its settings
 * without looking at the @Module annotation. The adapter hands the graph the list of injectable
 * activity types and the module flags, and it builds module instances on request.
 */
package com.lanrodex.sellertool.framework.ui;

import dagger.internal.ModuleAdapter;

public final class ActivityModule$$ModuleAdapter extends ModuleAdapter<ActivityModule> {
  /**
   * Holds 14 entries, one for each class in ActivityModule's injects list and in the same order.
   * Each entry is the class's fully qualified name with a members/ prefix, which is the key Dagger
   * uses for members injection.
   */
  private static final String[] INJECTS = { "members/com.lanrodex.sellertool.presentation.activity.SellerNavigationDrawer", "members/com.lanrodex.sellertool.presentation.activity.MainActivity", "members/com.lanrodex.sellertool.presentation.activity.TransactionDetailsActivity", "members/com.lanrodex.sellertool.presentation.activity.TransactionViewActivity", "members/com.lanrodex.sellertool.presentation.activity.EnterTrackingNumberActivity", "members/com.lanrodex.sellertool.presentation.activity.ViewETicketsActivity", "members/com.lanrodex.sellertool.presentation.activity.TrackShipmentWebViewActivity", "members/com.lanrodex.sellertool.presentation.activity.DeliveryInstructionsActivity", "members/com.lanrodex.sellertool.presentation.activity.NetworkListingListActivity", "members/com.lanrodex.sellertool.presentation.activity.NetworkListingPricingActivity", "members/com.lanrodex.sellertool.presentation.activity.MarketListingActivity", "members/com.lanrodex.sellertool.presentation.activity.NotPowerSellerWebViewActivity", "members/com.lanrodex.sellertool.presentation.activity.NetworkListingEditableActivity", "members/com.lanrodex.sellertool.presentation.activity.PickupsActivity" };
  private static final  Class<?>[] STATIC_INJECTIONS = { };
  private static final  Class<?>[] INCLUDES = { };

  public ActivityModule$$ModuleAdapter() {
    // Passes empty static-injection and include arrays and three false flags, which agrees with
    // the annotation setting complete = false and leaving its other options at their defaults.
    super(INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }

  /**
   * Builds a new ActivityModule with its no-argument constructor; the module has no fields or
   * provider methods, so no state needs setting up.
   */
  @Override public com.lanrodex.sellertool.framework.ui.ActivityModule newModule() {
    return new ActivityModule();
  }
}
