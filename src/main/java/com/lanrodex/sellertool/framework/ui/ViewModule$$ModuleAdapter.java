/*
 * Describes ViewModule to Dagger's object graph at runtime. It gives the members-injection keys
 * for 16 pluginui custom views, along with the module flags and a factory for the module.
 */
package com.lanrodex.sellertool.framework.ui;

import dagger.internal.ModuleAdapter;

public final class ViewModule$$ModuleAdapter extends ModuleAdapter<ViewModule> {
  /**
   * Each entry is a pluginui view class name with a members/ prefix, in the same order as
   * ViewModule's injects list.
   */
  private static final String[] INJECTS = { "members/com.lanrodex.pluginui.view.FormItemLabelValueView", "members/com.lanrodex.pluginui.view.FormItemLabelToggleView", "members/com.lanrodex.pluginui.view.EventHeaderPanelView", "members/com.lanrodex.pluginui.view.DialEditView", "members/com.lanrodex.pluginui.view.ViewEditList", "members/com.lanrodex.pluginui.view.SearchView", "members/com.lanrodex.pluginui.view.ViewEditText", "members/com.lanrodex.pluginui.view.ViewDualEditText", "members/com.lanrodex.pluginui.view.ViewEditTextMoney", "members/com.lanrodex.pluginui.view.RewardItemView", "members/com.lanrodex.pluginui.view.RewardItemsView", "members/com.lanrodex.pluginui.view.AnimatedProgressBarView", "members/com.lanrodex.pluginui.view.IncentivesProgressBarsView", "members/com.lanrodex.pluginui.view.DynamicListView", "members/com.lanrodex.pluginui.view.MarketListingListView", "members/com.lanrodex.pluginui.view.PickupDetailView" };
  private static final  Class<?>[] STATIC_INJECTIONS = { };
  private static final  Class<?>[] INCLUDES = { };

  public ViewModule$$ModuleAdapter() {
    // The arguments show empty static injections and includes, and all flags false, which agrees
    // with complete = false.
    super(INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }

  /**
   * Builds a new, stateless ViewModule.
   */
  @Override public com.lanrodex.sellertool.framework.ui.ViewModule newModule() {
    return new ViewModule();
  }
}
