package com.lanrodex.pluginlib.view.marketlisting;

import com.lanrodex.pluginlib.model.KeyValuePair;
import com.lanrodex.pluginlib.model.MarketListingItemList;
import com.lanrodex.pluginlib.presenter.Presenter;

import java.math.BigDecimal;

import rx.Observable;

/**
 * Presenter for a sorted list of market listings. The selected listing's price is recalculated
 * from its neighbours, and its validity is published as a KeyValuePair.
 */
public interface MarketListingListPresenter extends Presenter {

    /* Returns the listing data */
    MarketListingItemList getListData();

    /* Returns listing state and list of listings as a KeyValuePair object */
    Observable<KeyValuePair> getListStateObservable();

    /* Sets active market listing item id */
    void setActiveMarketListingItem(int id);

    /* Sets a list of listings to the presenter */
    void setData(MarketListingItemList data);

    /* Sets initial listing information to be used for editable listings */
    void setInitialData(boolean isEditable, int listingId, String section, int availableTickets,
                        double minPrice, double maxPrice, BigDecimal websitePrice,
                        String currencyCode);

    /* Updates marketListingItem with new list item and id */
    void updateActiveMarketListingAction(KeyValuePair positionAndList);
}
