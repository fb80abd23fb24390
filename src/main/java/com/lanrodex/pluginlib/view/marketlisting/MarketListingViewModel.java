package com.lanrodex.pluginlib.view.marketlisting;

import com.lanrodex.pluginlib.model.MarketListingItem;
import com.lanrodex.pluginlib.model.MarketListingItemList;
import com.lanrodex.pluginlib.viewmodel.ViewModel;

import rx.Observable;

/**
 * View surface for the market listing list. The presenter casts change events to KeyValuePair and
 * selection events to Integer, so the observables must emit those types.
 */
public interface MarketListingViewModel extends ViewModel {

    /* Returns observable when data item changes */
    Observable getItemChangeObservable();

    /* Returns observable when data item selection is set */
    Observable getItemSelectionObservable();

    /* Sets the list of listings */
    void setData(MarketListingItemList list);

    /* Updates visibility of the list */
    void updateListVisibility(boolean value);

    /* Updates the market listing item in the given position */
    void updateMarketListingItem(int position, MarketListingItem item);
}
