package com.lanrodex.sellertool.framework.ui;

import com.lanrodex.pluginui.view.AnimatedProgressBarView;
import com.lanrodex.pluginui.view.DialEditView;
import com.lanrodex.pluginui.view.DynamicListView;
import com.lanrodex.pluginui.view.EventHeaderPanelView;
import com.lanrodex.pluginui.view.FormItemLabelToggleView;
import com.lanrodex.pluginui.view.FormItemLabelValueView;
import com.lanrodex.pluginui.view.IncentivesProgressBarsView;
import com.lanrodex.pluginui.view.MarketListingListView;
import com.lanrodex.pluginui.view.PickupDetailView;
import com.lanrodex.pluginui.view.RewardItemView;
import com.lanrodex.pluginui.view.RewardItemsView;
import com.lanrodex.pluginui.view.SearchView;
import com.lanrodex.pluginui.view.ViewDualEditText;
import com.lanrodex.pluginui.view.ViewEditList;
import com.lanrodex.pluginui.view.ViewEditText;
import com.lanrodex.pluginui.view.ViewEditTextMoney;

import dagger.Module;

/**
 * The view module.
 */
@Module (
        injects = {
                FormItemLabelValueView.class,
                FormItemLabelToggleView.class,
                EventHeaderPanelView.class,
                DialEditView.class,
                ViewEditList.class,
                SearchView.class,
                ViewEditText.class,
                ViewDualEditText.class,
                ViewEditTextMoney.class,
                RewardItemView.class,
                RewardItemsView.class,
                AnimatedProgressBarView.class,
                IncentivesProgressBarsView.class,
                DynamicListView.class,
                MarketListingListView.class,
                PickupDetailView.class
        },
        complete = false
)
public class ViewModule {
}
