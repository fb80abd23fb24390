/*
 * Defines the presenter contract for a market listing list: reading and replacing the shown items,
 * choosing single or multiple editable listings, and requesting price updates whose results arrive
 * on an observable.
 */
package com.lanrodex.pluginlib.view.marketlistinglist;

import com.lanrodex.pluginlib.model.MarketListingItemList;
import com.lanrodex.pluginlib.model.NetworkListing;
import com.lanrodex.pluginlib.model.NetworkListingList;
import com.lanrodex.pluginlib.presenter.Presenter;

import rx.Observable;

public interface MarketListingListPresenter extends Presenter {
    MarketListingItemList getMarketListings();
    void setMarketListings(MarketListingItemList marketListings);
    Observable<NetworkListing> getUpdatePublishSubject();
    void setEditableListings(NetworkListingList networkListings);
    void setNetworkListing(NetworkListing networkListing);
    void setUpdatePrice(int currentPrice, MarketListingItemList marketListingItemList);
}
