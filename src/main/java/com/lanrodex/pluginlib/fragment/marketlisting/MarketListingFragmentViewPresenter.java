/*
 * Drives a market listing screen: it loads a network listing or an event's listings, requests the
 * market listings around it, gives them to a list presenter, and sends price updates when the done
 * button is pressed. start picks one of three entry paths from the data set by setInitialData.
 * Every scenario response reaches one observer, and boundaryNext dispatches it on the response
 * type. The list presenter reports validity and the chosen price through an observable, and those
 * reports fill a map from network listing id to new price. The done button turns that map into a
 * single update or a batch request, and pause/resume carry the list data from a pause to the next
 * resume.
 */
package com.lanrodex.pluginlib.fragment.marketlisting;

import com.lanrodex.pluginlib.controller.Actionable;
import com.lanrodex.pluginlib.controller.NetworkListingActionHandler;
import com.lanrodex.pluginlib.controller.ProcessErrorHandler;
import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.form.StringResource;
import com.lanrodex.pluginlib.model.BatchResponseEntity;
import com.lanrodex.pluginlib.model.BatchResponseList;
import com.lanrodex.pluginlib.model.Event;
import com.lanrodex.pluginlib.model.KeyValuePair;
import com.lanrodex.pluginlib.model.KeyValuePairList;
import com.lanrodex.pluginlib.model.MarketListingItem;
import com.lanrodex.pluginlib.model.MarketListingItemList;
import com.lanrodex.pluginlib.model.NetworkListing;
import com.lanrodex.pluginlib.model.NetworkListingList;
import com.lanrodex.pluginlib.model.NetworkListingUpdateEntity;
import com.lanrodex.pluginlib.presenter.Presenter;
import com.lanrodex.pluginlib.request.AuthRequest;
import com.lanrodex.pluginlib.request.RequestSource;
import com.lanrodex.pluginlib.request.vam.BatchRequest;
import com.lanrodex.pluginlib.request.vam.MarketListingsRequest;
import com.lanrodex.pluginlib.request.vam.NetworkListingByIdRequest;
import com.lanrodex.pluginlib.request.vam.NetworkListingUpdateRequest;
import com.lanrodex.pluginlib.request.vam.NetworkListingsByStatusRequest;
import com.lanrodex.pluginlib.response.BatchResponseListResponse;
import com.lanrodex.pluginlib.response.MarketListingItemListResponse;
import com.lanrodex.pluginlib.response.NetworkListingListResponse;
import com.lanrodex.pluginlib.response.NetworkListingResponse;
import com.lanrodex.pluginlib.response.Response;
import com.lanrodex.pluginlib.scenario.CoreObservableScenario;
import com.lanrodex.pluginlib.scenario.SimpleObservableScenario;
import com.lanrodex.pluginlib.utils.JLog;
import com.lanrodex.pluginlib.view.marketlisting.MarketListingListPresenter;
import com.lanrodex.pluginlib.viewmodel.ViewModel;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MarketListingFragmentViewPresenter implements MarketListingFragmentPresenter,
        Actionable {
    /**
     * Names of the fields asked for in the market listings request built by
     * doMarketListingRequest.
     */
    private static final String FIELD_ID = "Id";
    private static final String FIELD_SECTION = "Section";
    private static final String FIELD_AVAILABLE_TICKETS = "AvailableTickets";
    private static final String FIELD_CURRENT_PRICE = "DefaultCurrentPrice";
    private static final String TAG = "MARKET_LISTING_FRAGMENT_PRESENTER";

    /**
     * Scenarios are only set by the six-argument constructor; the no-argument constructor leaves
     * all of them null.
     */
    private CoreObservableScenario mListingsScenario;
    private CoreObservableScenario mUpdateScenario;
    private CoreObservableScenario mNetworkListingsByIdScenario;
    private CoreObservableScenario mNetworkListingsScenario;
    private CoreObservableScenario mBatchUpdateScenario;

    /**
     * When true, the done button sends one batch request for every recorded price change instead
     * of a single update.
     */
    protected boolean mIsMultiDraggable;
    protected MarketListingListPresenter mListViewPresenter;
    /**
     * Built when the object is created and shared by every scenario subscription, so all responses
     * end up in handleResponseError and boundaryNext.
     */
    protected Observer mResponseObserver = responseObserver();
    private MarketListingFragmentViewModel mViewModel;
    private Subscription mActionSubscription;
    private NetworkListingUpdateEntity mUpdateEntity;
    private StringResource mStringResource;
    /**
     * Last validity flag from the list presenter; it enables or disables the done button in
     * updateActionBar and the validation observer.
     */
    private boolean mIsDataValid;
    /**
     * Kept while a batch update runs so that positions in the batch response can be mapped back to
     * their requests in processBatchUpdateError; cleared on success and after error handling.
     */
    private AuthRequest[] mBatchRequestArray;
    /**
     * Snapshot of the list data taken in pause and restored once in resume.
     */
    protected MarketListingItemList mMarketListingItems;

    // Data attributes
    protected NetworkListing mAuxiliarNetworkListing;
    /**
     * Maps a network listing id to the new price chosen for it; filled by the validation observer
     * and cleared after a batch update finishes.
     */
    private Map<String, BigDecimal> mUpdatedListings;

    // Maps listing ids to network listing ids
    protected Map<Integer, String> mLocalNetworkListingIds;

    public MarketListingFragmentViewPresenter() {

    }

    /**
     * The third argument serves event-based listing lookups and the fourth serves lookups by
     * network listing id.
     */
    public MarketListingFragmentViewPresenter(CoreObservableScenario listingsScenario,
                                              CoreObservableScenario updateScenario,
                                              CoreObservableScenario networkListingScenario,
                                              CoreObservableScenario networkListingsByIdScenario,
                                              CoreObservableScenario batchUpdateScenario,
                                              StringResource stringResource) {
        this.mListingsScenario = listingsScenario;
        this.mUpdateScenario = updateScenario;
        this.mNetworkListingsScenario = networkListingScenario;
        this.mNetworkListingsByIdScenario = networkListingsByIdScenario;
        this.mBatchUpdateScenario = batchUpdateScenario;
        this.mStringResource = stringResource;
    }

    @Override
    public void finish() {

        // Dropping the subscription stops responses from the shared action handler reaching this
        // presenter after it is finished.
        if (mActionSubscription != null) {
            mActionSubscription.unsubscribe();
            mActionSubscription = null;
        }

        // This call only logs; it does not detach the list state subscription.
        mValidListStateObserver.onCompleted();
    }

    @Override
    public void pause() {
        mMarketListingItems = mListViewPresenter.getListData();
    }

    @Override
    public void resume() {
        // Nothing is restored unless both the view model and the list presenter are present.
        if (mViewModel != null && mListViewPresenter != null) {
            updateActionBar();
            if (mMarketListingItems != null) {
                initializeViewPresenter();
                // This also switches the loading indicator off, and clearing the snapshot
                // afterwards means the list is restored only once per pause.
                updateListViewData(mMarketListingItems);
                mMarketListingItems = null;
            }
        }
    }

    @Override
    public void setInitialData(String networkListingGUID, int eventId, boolean isMultiDraggable) {
        mAuxiliarNetworkListing = new NetworkListing();
        mAuxiliarNetworkListing.mNetworkListingId = networkListingGUID;
        mAuxiliarNetworkListing.mEvent = new Event(eventId, "", false);
        this.mIsMultiDraggable = isMultiDraggable;
    }

    @Override
    public void setInitialData(String networkListingId,
                               int listingId,
                               BigDecimal minPrice,
                               BigDecimal maxPrice,
                               String currencyCode,
                               int eventId,
                               String section,
                               BigDecimal websitePrice,
                               int availableTickets) {
        mAuxiliarNetworkListing = new NetworkListing();
        mAuxiliarNetworkListing.mNetworkListingId = networkListingId;
        mAuxiliarNetworkListing.mListingId = listingId;
        mAuxiliarNetworkListing.mMinWebsitePrice = minPrice;
        mAuxiliarNetworkListing.mMaxWebsitePrice = maxPrice;
        mAuxiliarNetworkListing.mCurrencyCode = currencyCode;
        mAuxiliarNetworkListing.mEvent = new Event(eventId, "", false);
        mAuxiliarNetworkListing.mSection = section;
        mAuxiliarNetworkListing.mWebsitePriceVal = websitePrice;
        mAuxiliarNetworkListing.mAvailableTickets = availableTickets;
        mIsMultiDraggable = false;
    }

    @Override
    public void setListViewPresenter(Presenter presenter) {
        // The cast requires a MarketListingListPresenter. Validation events can start arriving
        // from here on, and their handler reads mAuxiliarNetworkListing and
        // mLocalNetworkListingIds, so setInitialData and start are expected to have run.
        this.mListViewPresenter = (MarketListingListPresenter) presenter;
        subscribeToListStateValidation(this.mListViewPresenter.getListStateObservable());
    }

    @Override
    public void setViewModel(ViewModel viewModel) {
        this.mViewModel = (MarketListingFragmentViewModel) viewModel;
    }

    @Override
    public void start() {
        updateActionBar();
        subscribeToActionResponses(mActionResponseObserver);

        // A listing id of -1 goes straight to market listings, keyed by -1 in the id map. A known
        // network listing id is loaded by id first. Otherwise the event's listings are loaded, and
        // both of those paths continue in initializeAndRetrieveMarketListings.
        if (mAuxiliarNetworkListing.mListingId == -1) {
            // No listing id yet: request market listings directly
            mLocalNetworkListingIds = new HashMap<>();
            mLocalNetworkListingIds
                    .put(mAuxiliarNetworkListing.mListingId, mAuxiliarNetworkListing.mNetworkListingId);
            initializeViewPresenter();
            doMarketListingRequest();
        } else if (mAuxiliarNetworkListing.mNetworkListingId != null) {
            getNetworkListingById();
        } else {
            getNetworkListingByEvent();
        }
    }

    @Override
    public void subscribeToActionResponses(Observer<Response> observer) {
        // Responses posted to the shared handler, including those forwarded from boundaryNext,
        // reach mActionResponseObserver through this subscription.
        mActionSubscription = NetworkListingActionHandler.instance()
                .subscribeToResponses(observer);
    }

    protected void doBulkUpdateRequest(AuthRequest bulkUpdateRequest) {
        // Uses the same order as the other scenario requests here: attach the observer, then hand
        // over the request.
        mBatchUpdateScenario.getSubscriptionObservable()
                .subscribe(mResponseObserver);
        mBatchUpdateScenario.setRequest(bulkUpdateRequest);
    }

    protected void doMarketListingRequest() {
        // Loading stays on until updateListViewData receives the market listings, or until the
        // request is skipped.
        mViewModel.updateLoadingState(true);
        if (mAuxiliarNetworkListing != null) {
            try {
                // Asks for market listings near the current listing's event and currency, limited
                // to the four named fields.
                AuthRequest request = new MarketListingsRequest(
                        mAuxiliarNetworkListing.mListingId,
                        mAuxiliarNetworkListing.mEvent.mEventId,
                        mAuxiliarNetworkListing.mCurrencyCode,
                        Arrays.asList(FIELD_ID, FIELD_SECTION, FIELD_AVAILABLE_TICKETS,
                                FIELD_CURRENT_PRICE)
                );
                request.setSource(RequestSource.REMOTE);

                mListingsScenario.getSubscriptionObservable()
                        .subscribe(mResponseObserver);
                mListingsScenario.setRequest(request);
            } catch (NullPointerException npe) {
                // Request is skipped when listing data is incomplete
                JLog.w(TAG, "market listings request skipped: incomplete listing data");
                mViewModel.updateLoadingState(false);
            }
        }
    }

    /**
     * The entity must already be filled by updateSingleListing.
     */
    protected void doSingleUpdateRequest() {
        AuthRequest request = new NetworkListingUpdateRequest(mUpdateEntity);
        request.setSource(RequestSource.REMOTE);
        // The request is only sent when the update scenario is a SimpleObservableScenario; with
        // any other scenario nothing is sent.
        if (mUpdateScenario != null && mUpdateScenario instanceof SimpleObservableScenario) {
            if (request != null && mResponseObserver != null) {
                ((SimpleObservableScenario) mUpdateScenario).setObservableRequest(request)
                        .observeOn(Schedulers.io())
                        .subscribeOn(Schedulers.io())
                        .subscribe(mResponseObserver);
            }
        }
    }

    protected void getNetworkListingByEvent() {
        // The numeric and null arguments are passed as they stand; the event id comes from the
        // listing seeded in setInitialData.
        AuthRequest request = new NetworkListingsByStatusRequest(
                1,
                null,
                mAuxiliarNetworkListing.mEvent.mEventId,
                0);

        request.setSource(RequestSource.LOCAL);
        // The flag is raised before the request so that boundaryNext treats the next listing list
        // response as this lookup's result.
        mListingByEventRequestInProcess = true;
        mNetworkListingsScenario.getSubscriptionObservable().subscribe(mResponseObserver);
        mNetworkListingsScenario.setRequest(request);
    }

    protected void getNetworkListingById() {
        AuthRequest request = new NetworkListingByIdRequest(mAuxiliarNetworkListing.mNetworkListingId);
        request.setSource(RequestSource.LOCAL);
        mNetworkListingsByIdScenario.getSubscriptionObservable().subscribe(mResponseObserver);
        mNetworkListingsByIdScenario.setRequest(request);
    }

    private void boundaryCompleted() {
        JLog.w(TAG, "boundary completed");
    }

    private void boundaryError(Throwable ex) {
        JLog.w(TAG, "boundary error: " + ex.getMessage());
        JLog.e(ex);
    }

    private boolean mListingByEventRequestInProcess = false;

    /**
     * Dispatches on the response type. Market listing items fill the list, and a single listing or
     * the awaited event list starts the market listing request. Any other listing list is
     * forwarded to the action handler, and batch results go to handleBatchUpdateResponse. A
     * response with a result is dispatched even if it also carries an exception.
     */
    private void boundaryNext(Response response) {
        if (response != null) {
            if (response.getResult() != null) {
                if (response instanceof MarketListingItemListResponse) {
                    updateListViewData((MarketListingItemList) response.getResult());
                } else if (response instanceof NetworkListingResponse) {
                    initializeAndRetrieveMarketListings(response);
                } else if (response instanceof NetworkListingListResponse) {
                    // The flag is consumed by the first matching list response, so only one list
                    // per event request is taken as initial data.
                    if (mListingByEventRequestInProcess) {
                        mListingByEventRequestInProcess = false;
                        initializeAndRetrieveMarketListings(response);
                    } else {
                        NetworkListingActionHandler.instance()
                                .postActionResponse(response);
                    }
                } else if (response instanceof BatchResponseListResponse) {
                    handleBatchUpdateResponse((BatchResponseList) response.getResult());
                }
            } else if (response.getException() != null) {
                JLog.w(TAG, "boundary next: Exception in response: " + response.getException().getErrorCode() + ": " + response.getException()
                        .getReason());
            } else if (response.getResult() == null) {
                JLog.w(TAG, "boundary next: Response with both result and exception null ");
            }
        } else {
            JLog.w(TAG, "boundary next: Response is null");
        }
    }

    /**
     * Synchronized on the presenter, the same lock the validation observer uses, so the price,
     * listing id and update map read here are not half-updated.
     */
    private synchronized void doneButtonClicked() {

        // A listing id of -1, whether set at start or reported by the last validation event, means
        // the chosen price is returned to the caller instead of being saved.
        if (mAuxiliarNetworkListing.mListingId == -1) {
            // No listing to update: return the chosen price as the activity result
            mViewModel.setActivityResult(mAuxiliarNetworkListing.mWebsitePriceVal.doubleValue());
        } else {
            // Multiple listings are updated using a batch request
            if (mIsMultiDraggable) {
                updateMultipleListings();
            } else {
                updateSingleListing();
            }
        }
    }

    /**
     * Keeps the first currency whose count is strictly greater than the best so far; on ties the
     * one met first in HashMap iteration wins, and that order is not defined. For example, counts
     * USD=2, EUR=1 give USD.
     */
    private String findMostUsedCurrencyInMap(Map<String, Integer> currencyCount) {
        int maxOccurances = 0;
        String mostUsedCurrency = "";
        for (String currency : currencyCount.keySet()) {
            if (currencyCount.get(currency) > maxOccurances) {
                maxOccurances = currencyCount.get(currency);
                mostUsedCurrency = currency;
            }
        }

        return mostUsedCurrency;
    }

    /**
     * Response entries are assumed to be in the same order as mBatchRequestArray, so the loop
     * index is the request position. For statuses 200, 500, 200, the failed list holds one pair
     * (1, description of the second entry). Any status other than 200 counts as a failure.
     */
    private void handleBatchUpdateResponse(BatchResponseList updateList) {

        int position = 0;
        boolean currentValueResult = true;
        KeyValuePairList failedUpdates = null;

        for (BatchResponseEntity updateResponse : updateList) {
            if (updateResponse.mStatusCode != 200) {
                currentValueResult = false;
                if (failedUpdates == null) {
                    failedUpdates = new KeyValuePairList();
                }

                KeyValuePair failedEntity = new KeyValuePair(position, updateResponse.mStatusDescription);
                failedUpdates.add(failedEntity);
            }

            position++;
        }

        // On full success the pending batch state is dropped and the screen is closed. Otherwise
        // failedUpdates is non-null, because at least one failure was added to it.
        if (currentValueResult) {
            mBatchRequestArray = null;
            mUpdatedListings = null;
            mViewModel.finish();
        } else {
            processBatchUpdateError(failedUpdates);
        }
    }

    private void handleResponseError(Response response) {
        // Only the last branch filters. An error code of 204 that matches neither named constant
        // posts nothing; every other code posts the exception.
        if (response.getException()
                .getErrorCode() == ScenarioException.HTTP_ERROR_CODE_950_UNKNOWN_HOST) {
            ProcessErrorHandler.instance()
                    .postErrorNotification(response.getException());
        } else if (response.getException()
                .getErrorCode() == ScenarioException.HTTP_ERROR_CODE_403_FORBIDDEN) {
            ProcessErrorHandler.instance()
                    .postErrorNotification(response.getException());
        } else if (response.getException()
                .getErrorCode() != 204) {
            ProcessErrorHandler.instance()
                    .postErrorNotification(response.getException());
        }
    }

    private void initialazeCurrencyAndIdsFromListingList(NetworkListingList listings) {
        // With two or more listings, every listing is mapped but only listings with editable
        // prices count toward the currency. For example, editable USD, editable EUR, editable USD
        // and a non-editable GBP give USD.
        if (listings != null && listings.size() > 1) {

            // When multiple listings, choose the most common currency among editable listings
            Map<String, Integer> currencyCount = new HashMap<>();

            for (NetworkListing listing : listings) {
                mLocalNetworkListingIds
                        .put(listing.mListingId, listing.mNetworkListingId);
                // The listing's currency is stored here and then used as the counting key; the
                // final value is set after the loop.
                mAuxiliarNetworkListing.mCurrencyCode = listing.mCurrencyCode;

                if (listing.mCanEditPrice) {
                    if (currencyCount.containsKey(mAuxiliarNetworkListing.mCurrencyCode)) {
                        currencyCount
                                .put(mAuxiliarNetworkListing.mCurrencyCode,
                                        currencyCount
                                                .get(mAuxiliarNetworkListing.mCurrencyCode) + 1);
                    } else {
                        currencyCount.put(mAuxiliarNetworkListing.mCurrencyCode, 1);
                    }
                }
            }

            mAuxiliarNetworkListing.mCurrencyCode = findMostUsedCurrencyInMap(currencyCount);
        } else if (listings != null && listings.size() == 1) {
            mLocalNetworkListingIds
                    .put(listings.get(0).mListingId, listings.get(0).mNetworkListingId);
            mAuxiliarNetworkListing.mCurrencyCode = listings.get(0)
                    .mCurrencyCode;
        }
    }

    private void initializeAndRetrieveMarketListings(Response response) {
        // The id map is rebuilt on every call. A single listing replaces mAuxiliarNetworkListing
        // entirely, so values from setInitialData are lost, while a list only updates the
        // currency.
        mLocalNetworkListingIds = new HashMap<>();
        if (response.getResult() instanceof NetworkListing) {
            mAuxiliarNetworkListing = (NetworkListing) response.getResult();
            mLocalNetworkListingIds
                    .put(mAuxiliarNetworkListing.mListingId, mAuxiliarNetworkListing.mNetworkListingId);
        } else if (response.getResult() instanceof NetworkListingList) {
            initialazeCurrencyAndIdsFromListingList((NetworkListingList) response.getResult());
        }

        initializeViewPresenter();
        doMarketListingRequest();
    }

    /**
     * Null minimum and maximum prices are passed as 0; without a list presenter this does nothing.
     */
    private void initializeViewPresenter() {
        if (mListViewPresenter != null) {
            mListViewPresenter.setInitialData(mIsMultiDraggable,
                    mAuxiliarNetworkListing.mListingId,
                    mAuxiliarNetworkListing.mSection,
                    mAuxiliarNetworkListing.mAvailableTickets,
                    mAuxiliarNetworkListing.mMinWebsitePrice == null ? 0 : mAuxiliarNetworkListing.mMinWebsitePrice
                            .doubleValue(),
                    mAuxiliarNetworkListing.mMaxWebsitePrice == null ? 0 : mAuxiliarNetworkListing.mMaxWebsitePrice
                            .doubleValue(),
                    mAuxiliarNetworkListing.mWebsitePriceVal,
                    mAuxiliarNetworkListing.mCurrencyCode);
        }
    }

    private void processBatchUpdateError(KeyValuePairList failedResponses) {
        StringBuilder failedUpdate = null;

        for (KeyValuePair response : failedResponses) {
            // The length check keeps the failed position inside the request array. Each matching
            // entry of the id map adds "listingId ,<error title>: <description>", with entries
            // separated by ", ". For example, position 1 updating the network id mapped from
            // listing 42 adds "42 ,<title>: <description>".
            if (mBatchRequestArray != null && mBatchRequestArray.length >= (Integer) response.mKey + 1) {
                for (Map.Entry<Integer, String> listing : mLocalNetworkListingIds.entrySet()) {
                    if (((NetworkListingUpdateRequest) mBatchRequestArray[((Integer) response.mKey)])
                            .getUpdateEntity().mNetworkListingId
                            .equals(listing.getValue())) {
                        if (failedUpdate == null) {
                            failedUpdate = new StringBuilder();
                        } else {
                            failedUpdate.append(", ");
                        }

                        failedUpdate.append(listing.getKey())
                                .append(" ,")
                                .append(mStringResource.stringFromName("title_dialog_error"))
                                .append(": ")
                                .append(response.getValue());
                    }
                }
            }
        }

        // Prepend update failed title to failed updates, and post an error notification
        if (failedUpdate != null) {

            // The batch failure title is put in front of all collected entries, so the
            // notification reads title first and then each failed listing.
            failedUpdate.insert(0, mStringResource.stringFromName("batch_update_failed"));

            ScenarioException updateException = new ScenarioException(
                    ScenarioException.LISTING_UPDATE_ERROR,
                    failedUpdate.toString(), "");
            ProcessErrorHandler.instance()
                    .postErrorNotification(updateException);
        }

        // The pending state is cleared whether or not any failure matched, so a later done click
        // needs new validation events to build a batch.
        mUpdatedListings = null;
        mBatchRequestArray = null;
    }

    private Observer<Response> responseObserver() {
        return new Observer<Response>() {
            @Override
            public void onCompleted() {
                boundaryCompleted();
            }

            @Override
            public void onError(Throwable e) {
                boundaryError(e);
            }

            @Override
            public void onNext(Response response) {
                // Error notification runs first; boundaryNext then still processes any result the
                // same response carries.
                if (response != null && response.getException() != null) {
                    handleResponseError(response);
                }
                boundaryNext(response);
            }
        };
    }

    /**
     * Handles responses posted to the shared action handler. A listing list without an exception
     * closes the flow with the price of the listing whose network id matches this one. A response
     * with an exception asks for the market listings again.
     */
    protected Observer<Response> mActionResponseObserver = new Observer<Response>() {
        @Override
        public void onCompleted() {
            JLog.w(TAG, "action response completed call");
        }

        @Override
        public void onError(Throwable e) {
            JLog.e(TAG, "onError called in action response observer");
            JLog.e(e);
        }

        @Override
        public void onNext(Response value) {
            if (value.getException() == null) {
                if (value != null && value.getResult() != null && value
                        .getResult() instanceof NetworkListingList) {
                    for (NetworkListing listing : (NetworkListingList) value
                            .getResult()) {
                        if (listing.mNetworkListingId
                                .equals(mAuxiliarNetworkListing.mNetworkListingId)) {
                            mViewModel.setActivityResult(listing.mWebsitePriceVal.doubleValue());
                            break;
                        }
                    }
                }
            } else {
                doMarketListingRequest();
            }
        }
    };

    /**
     * Emissions are handled on an IO thread, which is why the observer synchronizes on the
     * presenter.
     */
    private void subscribeToListStateValidation(Observable<KeyValuePair> listState) {
        listState.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(mValidListStateObserver);
    }

    private void updateActionBar() {
        mViewModel.showCustomActionBar(true);
        mViewModel.updateActionBarDoneButton(mIsDataValid);
        // A new listener is registered each time this runs, which happens in both start and
        // resume.
        mViewModel.registerDoneActionListener(new Action1() {
            @Override
            public void call(Object o) {
                doneButtonClicked();
            }
        });
        mViewModel
                .setActionBarTitle(mStringResource.stringFromName("market_listing"));
    }

    private void updateListViewData(MarketListingItemList listingItemList) {
        // Turns loading off once the data arrives; this is the normal end of the loading state
        // started in doMarketListingRequest.
        mListViewPresenter.setData(listingItemList);
        mViewModel.updateLoadingState(false);
    }

    private void updateMultipleListings() {
        // Multiple updates using batch request
        if (mUpdatedListings == null) {
            return;
        }
        // One request slot per recorded change, in the map's iteration order; that order is also
        // how failed positions are mapped back later.
        mBatchRequestArray = new AuthRequest[mUpdatedListings.size()];

        int i = 0;
        for (Map.Entry<String, BigDecimal> newNetworkListingData : mUpdatedListings.entrySet()) {
            mUpdateEntity = new NetworkListingUpdateEntity();
            mUpdateEntity.mNetworkListingId = newNetworkListingData.getKey();
            // The price is stored under key 3, rounded half-up to two decimals, so 12.345 becomes
            // 12.35 and 12.344 becomes 12.34.
            mUpdateEntity.valueMap.put(3,
                    new BigDecimal(String.valueOf(newNetworkListingData.getValue()))
                            .setScale(2,
                                    BigDecimal.ROUND_HALF_UP));
            mBatchRequestArray[i] = new NetworkListingUpdateRequest(mUpdateEntity);
            mBatchRequestArray[i].setSource(RequestSource.REMOTE);

            i++;
        }

        doBulkUpdateRequest(new BatchRequest(mBatchRequestArray));
    }

    /**
     * Each map entry overwrites the same entity, so with several recorded changes only the last
     * one in iteration order is sent. With no recorded changes, the entity is sent as it was
     * created.
     */
    private void updateSingleListing() {
        // Single update
        mUpdateEntity = new NetworkListingUpdateEntity();

        if (mUpdatedListings != null) {
            for (Map.Entry<String, BigDecimal> newNetworkListingData : mUpdatedListings
                    .entrySet()) {
                mUpdateEntity.mNetworkListingId = newNetworkListingData.getKey();
                mUpdateEntity.valueMap.put(3,
                        new BigDecimal(String.valueOf(newNetworkListingData.getValue()))
                                .setScale(2,
                                        BigDecimal.ROUND_HALF_UP));
            }
        }

        doSingleUpdateRequest();
    }

    /**
     * Receives (validity flag, MarketListingItem) pairs from the list presenter. Each event
     * updates the done button and the current price and listing id, and valid events for a mapped
     * listing record its new price.
     */
    private Observer<KeyValuePair> mValidListStateObserver = new Observer<KeyValuePair>() {

        @Override
        public void onCompleted() {
            JLog.w(TAG, "action response completed call");
        }

        @Override
        public void onError(Throwable e) {
            JLog.e(TAG, "onError called in action response observer");
            JLog.e(e);
        }

        @Override
        public void onNext(KeyValuePair validationAndListing) {
            JLog.w(TAG, "validation obserber.onNExt");
            synchronized (MarketListingFragmentViewPresenter.this) {
                mIsDataValid = (Boolean) validationAndListing.getKey();
                mAuxiliarNetworkListing.mWebsitePriceVal = ((MarketListingItem) validationAndListing
                        .getValue()).mWebsitePriceVal;

                mViewModel.updateActionBarDoneButton(mIsDataValid);
                mAuxiliarNetworkListing.mListingId = ((MarketListingItem) validationAndListing
                        .getValue()).mListingId;

                // Only valid prices for listings that have a network listing id are recorded. A
                // later event for the same network id replaces the earlier price, so each listing
                // keeps one pending change.
                if (mIsDataValid && mLocalNetworkListingIds
                        .containsKey(mAuxiliarNetworkListing.mListingId)) {
                    JLog.w(TAG, "validation obserber.onNExt. Found Item in the mLocalNetworkListingIds with id=  " + mAuxiliarNetworkListing.mListingId);
                    if (mUpdatedListings == null) {
                        mUpdatedListings = new HashMap<>();
                    }

                    mUpdatedListings.put(mLocalNetworkListingIds
                                    .get(mAuxiliarNetworkListing.mListingId),
                            mAuxiliarNetworkListing.mWebsitePriceVal);
                }
            }
        }
    };
}
