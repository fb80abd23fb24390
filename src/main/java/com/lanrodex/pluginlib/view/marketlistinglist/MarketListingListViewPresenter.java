/*
 * Presents a market listing list through a MarketListingListViewModel and derives website prices
 * for listings from their neighbours in the list. The listing source is either one NetworkListing
 * or a NetworkListingList, and the last of the two setters called decides which one updatePrice
 * uses. setUpdatePrice takes the item at an index, computes a price from the adjacent items,
 * clamps it to the listing's bounds, writes it into that listing and emits the listing on the
 * update subject. setViewModel has to run before the list accessors, which dereference the view
 * model.
 */
package com.lanrodex.pluginlib.view.marketlistinglist;

import com.lanrodex.pluginlib.model.MarketListingItem;
import com.lanrodex.pluginlib.model.MarketListingItemList;
import com.lanrodex.pluginlib.model.NetworkListing;
import com.lanrodex.pluginlib.model.NetworkListingList;
import com.lanrodex.pluginlib.viewmodel.ViewModel;

import java.math.BigDecimal;

import rx.Observable;
import rx.subjects.PublishSubject;

public class MarketListingListViewPresenter implements MarketListingListPresenter {

    private static final String TAG = "MARKET LISTING LIST VIEW PRESENTER";

    /**
     * mMode holds one of these; any value other than MODE_SINGLE, including the default 0 before
     * either setter runs, makes lookups search mNetworkListingList.
     */
    protected static final int MODE_SINGLE = 1;
    protected static final int MODE_MULTIPLE = 2;

    /**
     * Emits each listing whose price was changed; as a PublishSubject it delivers only to
     * observers subscribed at that moment, with no replay of earlier updates.
     */
    private PublishSubject<NetworkListing> mUpdateSubject = PublishSubject.create();

    protected NetworkListingList mNetworkListingList;
    protected NetworkListing mNetworkListing;
    protected int mMode;

    private MarketListingListViewModel mViewModel;

    @Override
    public MarketListingItemList getMarketListings() {
        return mViewModel.getListData();
    }

    @Override
    public void setMarketListings(MarketListingItemList marketListings) {
        if (marketListings == null){
            marketListings = new MarketListingItemList();
        }
        // Visibility is true only when there are at least two items, so an empty list, including a
        // null input replaced above, or a single item sets it false.
        mViewModel.setListVisibility(marketListings.size() > 1);
        mViewModel.setMarketListingItems(marketListings);
    }

    @Override
    public Observable<NetworkListing> getUpdatePublishSubject() {
        return mUpdateSubject;
    }

    @Override
    public void setEditableListings(NetworkListingList networkListings) {
        mMode = MODE_MULTIPLE;
        mNetworkListingList = networkListings;
    }

    @Override
    public void setNetworkListing(NetworkListing networkListing) {
        mMode = MODE_SINGLE;
        mNetworkListing = networkListing;
    }

    @Override
    public void setUpdatePrice(int currentPrice, MarketListingItemList marketListings) {
        // currentPrice is used as a list index; with an empty list size() - 1 is -1, so no index
        // passes and nothing is updated.
        if (marketListings != null && currentPrice <= (marketListings.size() - 1)){
            MarketListingItem marketListingItem = marketListings.get(currentPrice);
            updatePrice(marketListingItem, marketListings, currentPrice);
        }
    }

    @Override
    public void setViewModel(ViewModel viewModel) {
        // The cast throws ClassCastException if the given view model is not a
        // MarketListingListViewModel.
        mViewModel = (MarketListingListViewModel)viewModel;
    }


    @Override
    public void start() {

    }

    @Override
    public void finish() {

    }

    /**
     * Returns mNetworkListing in single mode; otherwise the first entry of mNetworkListingList
     * whose mListingId matches the item's, or null when none does, which makes updatePrice stop
     * without emitting.
     */
    private NetworkListing getNetworkListingForItem(MarketListingItem marketListingItem){
        if (mMode != MODE_SINGLE) {
            for (NetworkListing networkListing : mNetworkListingList) {
                if (networkListing.mListingId == marketListingItem.mListingId) {
                    return networkListing;
                }
            }

            return null;
        } else {
            return mNetworkListing;
        }
    }

    /**
     * Picks a price for the listing of the given item based on the prices of its neighbours,
     * clamps it to the listing's min/max website price and publishes the updated listing.
     */
    private void updatePrice(MarketListingItem marketListingItem, MarketListingItemList marketListings, int currentItemIndex) {
        NetworkListing networkListing = getNetworkListingForItem(marketListingItem);
        if (networkListing == null) {
            return;
        }
        BigDecimal priceToSet;
        BigDecimal priceIncrement = new BigDecimal(1);
        BigDecimal itemToTheRightPrice = null;
        BigDecimal itemToTheLeftPrice = null;
        MarketListingItem itemToTheRight = null;
        MarketListingItem itemToTheLeft = null;
        int leftIndex = currentItemIndex + 1;
        int rightIndex = currentItemIndex - 1;


        // Any exception from the lookup, such as an index past either end of the list, is
        // swallowed, leaving that neighbour null so the branches below treat the item as sitting
        // at an edge.
        try{
            itemToTheRight = marketListings.get(leftIndex);
        } catch (Exception ex) {

        }

        try{
            itemToTheLeft = marketListings.get(rightIndex);
        } catch (Exception ex) {

        }

        if (itemToTheRight != null){
            itemToTheRightPrice = itemToTheRight.mWebsitePriceVal;
        }

        if (itemToTheLeft != null) {
            itemToTheLeftPrice = itemToTheLeft.mWebsitePriceVal;
        }


        if (itemToTheRightPrice != null) { // This is not the farthest to the right item
            if (itemToTheLeftPrice != null) {
                // With both neighbours priced, the result is one below the right price when that
                // stays strictly above the left price or when both prices are equal, otherwise the
                // left price; e.g. right 10 and left 8 give 9, right 10 and left 9 give 9 from the
                // left price, right 10 and left 10 give 9.
                if (itemToTheRightPrice.equals(itemToTheLeftPrice)){
                    priceToSet = itemToTheRightPrice.subtract(priceIncrement);
                } else if ((itemToTheRightPrice.subtract(priceIncrement)).compareTo(itemToTheLeftPrice) == 1){
                    priceToSet = itemToTheRightPrice.subtract(priceIncrement);
                } else {
                    priceToSet = itemToTheLeftPrice;
                }
            } else {
                priceToSet = (itemToTheRightPrice.subtract(new BigDecimal(1)));
            }
        } else if (itemToTheLeftPrice != null) { // This is the farthest to the right item
            // e.g. a left neighbour priced 20 gives 21.
            priceToSet = itemToTheLeftPrice.add(priceIncrement);
        } else { // This is the only item
            // An item with no priced neighbour starts at 99 before the bounds are applied.
            priceToSet = new BigDecimal(99);
        }

        // The minimum is applied first and the maximum last, so the maximum wins if the minimum
        // were above it; e.g. with bounds 10 to 50, a price of 5 becomes 10 and 99 becomes 50.
        if (priceToSet.compareTo(networkListing.mMinWebsitePrice) == -1) {
            priceToSet = networkListing.mMinWebsitePrice;
        }
        if (priceToSet.compareTo(networkListing.mMaxWebsitePrice) == 1) {
            priceToSet = networkListing.mMaxWebsitePrice;
        }
        // The listing object itself is changed before emitting, so subscribers and any other
        // holder of that reference see the new price.
        networkListing.mWebsitePriceVal = priceToSet;

        mUpdateSubject.onNext(networkListing);
    }
}
