/*
 * Defines what a market listing list view must expose: its current list data, a way to replace the
 * items, and a visibility switch.
 */
package com.lanrodex.pluginlib.view.marketlistinglist;

import com.lanrodex.pluginlib.model.MarketListingItemList;
import com.lanrodex.pluginlib.viewmodel.ViewModel;

public interface MarketListingListViewModel extends ViewModel {
    MarketListingItemList getListData();
    void setMarketListingItems(MarketListingItemList marketListingItems);
    void setListVisibility(boolean canSelect);
}
