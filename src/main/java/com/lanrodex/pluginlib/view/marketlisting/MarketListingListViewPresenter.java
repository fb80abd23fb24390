/*
 * Manages a list of market listings in which the selected listing's price is recomputed from its
 * neighbours. setInitialData supplies bounds and defaults. setData inserts a placeholder for a new
 * listing, marks editable items and hands the list to the view model. start subscribes to the view
 * model's change and selection streams. Selection events set the selected id. Change events either
 * replace the stored list or, on an io thread, reprice the selected item between its neighbours,
 * clamp it to the bounds, publish its validity on the list-state subject and push it back to the
 * view model. finish completes that subject and drops both subscriptions.
 */
package com.lanrodex.pluginlib.view.marketlisting;

import com.lanrodex.pluginlib.model.KeyValuePair;
import com.lanrodex.pluginlib.model.MarketListingItem;
import com.lanrodex.pluginlib.model.MarketListingItemList;
import com.lanrodex.pluginlib.utils.GlobalConstants;
import com.lanrodex.pluginlib.utils.JLog;
import com.lanrodex.pluginlib.viewmodel.ViewModel;

import java.math.BigDecimal;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class MarketListingListViewPresenter implements MarketListingListPresenter {

    private final static String TAG = "MARKET_LISTING_VIEW_PRESENTER";
    /**
     * String.format uses the default locale, so 12.5 becomes 12.50 with that locale's decimal
     * separator.
     */
    private final static String FORMAT_2_DECIMAL = "%.2f";

    /* Subscription for handling data changed and selection observables */
    private Subscription mDataChangedSubscription;
    /**
     * Kept so finish can unsubscribe from the view model's streams; set to null afterwards so a
     * second finish skips them.
     */
    private Subscription mSelectedItemSubscription;

    /* Observer which handles data changed events */
    private Observer<KeyValuePair> mDatasetChangedObserver = new Observer<KeyValuePair>() {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable throwable) {
            JLog.e(TAG, throwable.getMessage());
        }

        @Override
        public void onNext(KeyValuePair kvp) {
            updateActiveMarketListingAction(kvp);
        }
    };

    /* Observer which handles listing selection events */
    private Observer<Integer> mSelectedItemObserver = new Observer<Integer>() {
        @Override
        public void onCompleted() {
            // no-op
        }

        @Override
        public void onError(Throwable throwable) {
            JLog.e(TAG, throwable.getMessage());
        }

        @Override
        public void onNext(Integer index) {
            // The emitted value is stored as mSelectedItemId, which recalculatePrice compares
            // against each item's mListingId.
            setActiveMarketListingItem(index);
        }
    };

    protected int mAvailableTickets;
    protected String mCurrencyCode;
    protected double mCurrentWebsitePrice;
    protected boolean mIsMultiDraggable;
    protected MarketListingItemList mList;
    protected BigDecimal mWebsitePrice;
    protected double mMaxPrice;
    protected double mMinPrice;
    protected int mListingId;
    /**
     * Starts at -1, which equals the id of the placeholder listing that validateAndPopulateList
     * inserts, so that placeholder matches before any selection arrives.
     */
    protected int mSelectedItemId = -1;
    protected String mSection;

    /* Observable object which returns true with market listing item if the
     * new combination of price and quantity is valid. Otherwise it returns false.
     */
    private PublishSubject<KeyValuePair> mValidStateSubject = PublishSubject.create();
    private MarketListingViewModel mViewModel;

    @Override
    public void finish() {

        // Subscribers of getListStateObservable receive onCompleted here.
        mValidStateSubject.onCompleted();

        if (mDataChangedSubscription != null && !mDataChangedSubscription.isUnsubscribed()) {
            mDataChangedSubscription.unsubscribe();
            mDataChangedSubscription = null;
        }

        if (mSelectedItemSubscription != null && !mSelectedItemSubscription.isUnsubscribed()) {
            mSelectedItemSubscription.unsubscribe();
            mSelectedItemSubscription = null;
        }
    }

    @Override
    public MarketListingItemList getListData() {
        return mList;
    }

    @Override
    public Observable<KeyValuePair> getListStateObservable() {
        return mValidStateSubject;
    }

    @Override
    public void setActiveMarketListingItem(int index) {
        mSelectedItemId = index;
    }

    @Override
    public void setData(MarketListingItemList data) {

        // Without a view model the call is dropped entirely, including the update to mList. Null
        // data skips population but still hides the list; the list shows only when it has at least
        // one item.
        if (mViewModel != null) {

            if (data != null) {
                validateAndPopulateList(data);
            }

            setListViewVisible(data != null && data.size() > 0);
        }
    }

    @Override
    public void setInitialData(boolean isMultiDraggable, int listingId, String section,
                               int availableTickets, double minPrice, double maxPrice,
                               BigDecimal websitePrice, String currencyCode) {

        mListingId = listingId;
        mSection = section;
        mAvailableTickets = availableTickets;
        mMinPrice = minPrice;
        mMaxPrice = maxPrice;
        mWebsitePrice = websitePrice;
        mIsMultiDraggable = isMultiDraggable;
        mCurrencyCode = currencyCode;
    }

    @Override
    public void setViewModel(ViewModel viewModel) {
        mViewModel = (MarketListingViewModel) viewModel;
    }

    @Override
    public void start() {
        // Needs setViewModel first, since both subscriptions are taken from the view model.
        setListSubscriptions();
    }

    @Override
    public void updateActiveMarketListingAction(KeyValuePair kvp) {

        // key -100 carries the whole changed list
        if ((Integer) kvp.mKey == GlobalConstants.ID_STORE_LIST) {
            // The replacement list is only stored; no repricing or view update follows.
            mList = (MarketListingItemList) kvp.getValue();
            return;
        }

        // Repricing runs on an io thread, and since there is no observeOn, updateMarketListingItem
        // on the view model is called from that thread too. The event key becomes the position
        // passed to the view model.
        Observable.just(kvp).subscribeOn(Schedulers.io()).subscribe(new Action1<KeyValuePair>() {
            @Override
            public void call(KeyValuePair keyValuePair) {
                MarketListingItem item = recalculatePrice((MarketListingItemList) keyValuePair.getValue());
                if (item != null) {
                    mViewModel.updateMarketListingItem((Integer) keyValuePair.getKey(), item);
                }
            }
        });
    }

    /**
     * Places the selected price between on (the previous item's price) and over (the next item's
     * price). With min 10 and max 100: on 20 and over 25 gives 24; on 20 and over 20.5 gives 20;
     * no on and over 10.5 gives 10, since 9.5 is not above the minimum; on 99.5 and no over gives
     * 100.
     */
    private double calculateNewPrice(BigDecimal on, BigDecimal over) {

        double newValue;

        if (on == null) {
            if (over.doubleValue() - 1 > mMinPrice) {
                newValue = over.doubleValue() - 1;
            } else {
                newValue = mMinPrice;
            }
        } else if (over == null) {
            if (on.doubleValue() + 1 < mMaxPrice) {
                newValue = on.doubleValue() + 1;
            } else {
                newValue = mMaxPrice;
            }
        } else if (over.doubleValue() == on.doubleValue()) {
            newValue = on.doubleValue();
        } else {
            double priceDiff = over.doubleValue() - on.doubleValue();
            if (priceDiff > 1) {
                newValue = over.doubleValue() - 1;
            } else {
                newValue = on.doubleValue();
            }
        }

        // The final clamp also covers the middle branches; for example, on and over both at 5 with
        // a minimum of 10 yields 10.
        if (newValue < mMinPrice) {
            newValue = mMinPrice;
        }

        if (newValue > mMaxPrice) {
            newValue = mMaxPrice;
        }

        return newValue;
    }

    private String getNewPriceStringValue(double value) {
        return String.format(FORMAT_2_DECIMAL, value);
    }

    /**
     * Null for the last item, so calculateNewPrice treats it as having no upper neighbour; for
     * example, size 3 and index 2 give null.
     */
    private BigDecimal getNextPrice(MarketListingItemList network, int index) {
        return  index < network.size() - 1 ?
                network.get(index + 1).getWebsitePriceVal() :
                null;
    }

    /**
     * Null for the first item, which marks it as having no lower neighbour.
     */
    private BigDecimal getPreviousPrice(MarketListingItemList network, int index) {
        return index > 0 ?
                network.get(index -1).getWebsitePriceVal() :
                null;
    }

    /**
     * Mutates and re-sorts the passed list in place and returns that same instance.
     */
    private MarketListingItemList insertNonExistingListing(MarketListingItemList list, MarketListingItem item) {
        list.add(item);
        list.sortBySortPrice();
        return list;
    }

    /**
     * Both bounds are inclusive: a price equal to mMinPrice or mMaxPrice counts as valid.
     */
    private boolean isNewPriceValid(double newPrice) {
        return !(newPrice < mMinPrice) && !(newPrice > mMaxPrice);
    }

    /**
     * True when any item already has listing id -1, which stops repeated setData calls from adding
     * a second placeholder.
     */
    private boolean marketListingInserted(MarketListingItemList data) {

        boolean itemFound = false;
        for (MarketListingItem item : data) {
            if (item.mListingId == -1) {
                itemFound = true;
                break;
            }
        }

        return itemFound;
    }

    /**
     * Only ever sets mEditable to true; items that fail the owner or currency check keep whatever
     * flag they already had.
     */
    private void prepareEditableItems(MarketListingItemList data) {
        for (MarketListingItem mli : data) {

            if (mli.isOwner() && mli.mCurrencyCode != null && mli.mCurrencyCode.equals(mCurrencyCode)) {
                mli.mEditable = true;
            }
        }
    }

    /**
     * Uses the first item whose mListingId equals mSelectedItemId and returns null when none
     * matches, so the caller skips the view update. In multi-drag mode, the item's own bounds
     * replace the presenter bounds before the price is computed.
     */
    private MarketListingItem recalculatePrice (MarketListingItemList data) {

        JLog.w(TAG, "recalculatePrice");
        int index = 0;
        MarketListingItem marketListing = null;

        for (int i=0; i < data.size(); i++) {
            if (data.get(i).mListingId == mSelectedItemId) {
                marketListing = data.get(i);
                index = i;
                break;
            }
        }

        if (marketListing == null) {
            return null;
        }

        if (mIsMultiDraggable) {
            updateMinAndMax(marketListing);
        }

        // Neighbour prices come from positions index-1 and index+1 of the list as received.
        mCurrentWebsitePrice = calculateNewPrice(getPreviousPrice(data, index),
                getNextPrice(data, index));

        return updateSelectedMarketListing(marketListing, mCurrentWebsitePrice);
    }

    private void setListSubscriptions() {

        // Both observers run on io threads, so mList and mSelectedItemId are written off the
        // caller's thread.
        mDataChangedSubscription = mViewModel.getItemChangeObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(mDatasetChangedObserver);

        mSelectedItemSubscription = mViewModel.getItemSelectionObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(mSelectedItemObserver);
    }

    private void setListViewVisible(boolean visible) {
        mViewModel.updateListVisibility(visible);
    }

    /**
     * Overwrites the presenter-wide bounds, which then also apply to later calculations; a null
     * bound keeps the previous value.
     */
    private void updateMinAndMax(MarketListingItem item) {

        if (item.mMinWebsitePrice != null) {
            mMinPrice = item.mMinWebsitePrice.doubleValue();
        }

        if (item.mMaxWebsitePrice != null) {
            mMaxPrice = item.mMaxWebsitePrice.doubleValue();
        }
    }

    private MarketListingItem updateSelectedMarketListing(MarketListingItem item, double newValue) {

        JLog.w(TAG, "updateSelectedMarketListing");
        // update marketlisting selected
        item.setWebsitePriceVal(new BigDecimal(newValue));
        // The BigDecimal stored just above comes from new BigDecimal(double) and keeps the exact
        // binary value, so 24.1 gets a long expansion, while this display string is rounded to
        // 24.10.
        item.setWebsitePrice(getNewPriceStringValue(newValue));
        item.isValid = isNewPriceValid(newValue);

        // notify the valid state of the marketlisting
        mValidStateSubject.onNext(new KeyValuePair(item.isValid, item));

        // store the new price
        mWebsitePrice = item.getWebsitePriceVal();

        // mWebsitePrice was just overwritten, so a later placeholder insertion uses this price;
        // the returned item is the same instance found in the list, now changed in place.
        return item;
    }

    private void validateAndPopulateList(MarketListingItemList data) {

        // A placeholder is added only when mListingId is -1 and no -1 item exists yet. It carries
        // the section, ticket count and website price from setInitialData, is marked editable and
        // owned, and the list is then re-sorted.
        if (mListingId == -1 && !marketListingInserted(data)) {
            JLog.w(TAG, "setData, mListingId == -1");
            MarketListingItem newItem = new MarketListingItem(-1, mSection, mAvailableTickets,
                    String.format(FORMAT_2_DECIMAL, mWebsitePrice.doubleValue()), mWebsitePrice);
            newItem.setEditable(true);
            newItem.setOwner(true);
            data = insertNonExistingListing(data, newItem);
        }

        /* mark owned items in the same currency as editable */
        if (mIsMultiDraggable && data != null) {
            prepareEditableItems(data);
        }

        // The possibly modified list becomes mList and is pushed to the view model.
        mList = data;
        mViewModel.setData(mList);
    }
}
