/*
 * Fetches all network listings into the local store and reports per-category listing counts as a
 * LabelCountListResponse. A SharedPreferences entry holds the key of the active fetch. perform
 * reads that entry through isRequestInProcess; when RequestProcessHandler still tracks the key, it
 * subscribes requestObserver to the handler instead of issuing a second fetch. Otherwise doRequest
 * writes the key and the base flow runs, with preRequest emitting stored counts and next, complete
 * or error handling the API stream. complete and error remove the entry, and requestObserver also
 * removes it once the tracked process reports that it has stopped.
 */
package com.lanrodex.account.core.scenario;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanrodex.account.core.R;
import com.lanrodex.account.core.boundary.VAMApi;
import com.lanrodex.api.request.Private.internal.NetworkListingGetAllApiRequest;
import com.lanrodex.api.response.NetworkListingListApiResponse;
import com.lanrodex.authority.provider.TokenProvider;
import com.lanrodex.plugindb.provider.NetworkListingDataProvider;
import com.lanrodex.pluginlib.boundary.ApiBoundary;
import com.lanrodex.pluginlib.controller.RequestProcessHandler;
import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.LabelCountItem;
import com.lanrodex.pluginlib.model.LabelCountItemList;
import com.lanrodex.pluginlib.request.AuthRequest;
import com.lanrodex.pluginlib.request.RequestSource;
import com.lanrodex.pluginlib.response.LabelCountListResponse;
import com.lanrodex.pluginlib.response.Response;
import com.lanrodex.pluginlib.scenario.CoreObservableScenario;
import com.lanrodex.pluginlib.utils.JLog;

import java.util.HashMap;

import rx.Observer;
import rx.Subscription;
import rx.schedulers.Schedulers;

public class NetworkListingAggregatesScenario extends VAMScenario {

    private static final String TAG = "NETWORK_LISTINGS_AGGREGATES_SCENARIO";

    /**
     * Live only while this scenario is attached to a fetch that is already running; onUnsubscribe
     * or the end of that fetch unsubscribes it and sets it back to null.
     */
    private Subscription mRequestProcessSubscription;

    private SharedPreferences mPrefs;

    /**
     * Identifies the fetch in NetworkListingGetAllApiRequest and in RequestProcessHandler updates;
     * isRequestInProcess sets it to either the stored key or the current time in milliseconds.
     */
    private long mRequestKey;

    public NetworkListingAggregatesScenario(final VAMApi boundary, final Context application,
                                            final TokenProvider tokenProvider, final SharedPreferences prefs) {
        this.setBoundary(boundary);
        mApplication = application;
        setProvider(new NetworkListingDataProvider(mApplication));
        mTokenProvider = tokenProvider;
        mPrefs = prefs;
    }

    @Override
    public void complete() {
        // Removing the stored key lets the next perform start a new fetch; the provider then
        // starts its removal of old listings.
        deleteRequestInProcessFlag();
        ((NetworkListingDataProvider) mProvider).startDeleteOldListingProcess();
    }

    @Override
    public void error(final Throwable throwable) {
        // The key is removed first so the failed fetch is not treated as still running; the error
        // then reaches subscribers as a ScenarioException with code 901 that carries the
        // throwable's text.
        deleteRequestInProcessFlag();
        JLog.e(throwable);
        mResponse.setException(new ScenarioException(901, "Network listing aggregates api error", String.valueOf(throwable)));
        fireSubscriberResponse();
    }

    /**
     * Builds the result from the local store, not from the API response. Each count present in the
     * provider's map becomes a LabelCountItem with its localized label, and absent keys are left
     * out; for example {0=12, 1=9} yields all_listings with 12, then published_listings with 9.
     * Items are added in the fixed order 4, 0, 1, 2, 3, whatever the map's order. A null map sets
     * an exception instead of a result.
     */
    public void getAggregatesCount() {
        LabelCountItemList labelCountItemList = new LabelCountItemList();
        HashMap<Integer, Integer> aggregatesMap = ((NetworkListingDataProvider) mProvider).getNetworkListingsCount();

        if (aggregatesMap == null) {
            mResponse.setException(new ScenarioException(ScenarioException.HTTP_ERROR_CODE_901_NULL_RESULT, "Error while getting the Aggregates", "Retrieved map is null"));
        } else {
            if (aggregatesMap.containsKey(4)) {
                labelCountItemList.add(new LabelCountItem(4, mApplication.getString(R.string.listing_by_event), aggregatesMap.get(4)));
            }
            if (aggregatesMap.containsKey(0)) {
                labelCountItemList.add(new LabelCountItem(0, mApplication.getString(R.string.all_listings), aggregatesMap.get(0)));
            }
            if (aggregatesMap.containsKey(1)) {
                labelCountItemList.add(new LabelCountItem(1, mApplication.getString(R.string.published_listings), aggregatesMap.get(1)));
            }
            if (aggregatesMap.containsKey(2)) {
                labelCountItemList.add(new LabelCountItem(2, mApplication.getString(R.string.unpublished_listings), aggregatesMap.get(2)));
            }
            if (aggregatesMap.containsKey(3)) {
                labelCountItemList.add(new LabelCountItem(3, mApplication.getString(R.string.undeliverable_listings), aggregatesMap.get(3)));
            }
            mResponse.setResult(labelCountItemList);
        }
    }

    @Override
    public void next(final Response response) {
        // Only a non-null response with no exception and a non-null result reaches the store; each
        // other case sets an exception, and every path ends in fireSubscriberResponse.
        if (response == null) {
            JLog.w(TAG, "response null");
            mResponse.setException(new ScenarioException(ScenarioException.HTTP_ERROR_CODE_900_NULL, "Api Response is null", " Api Response is null"));
        } else {
            if (response.getException() != null) {
                JLog.w(TAG, "response exception: " + response.getException().toString());
                mResponse.setException(response.getException());
            } else {
                if (response.getResult() == null) {
                    JLog.w(TAG, "response empty result");
                    mResponse.setException(new ScenarioException(ScenarioException.HTTP_ERROR_CODE_901_NULL_RESULT, "Result from response is null", " null result"));
                } else {
                    JLog.w(TAG, "NetworkListing response contains: " + ((NetworkListingListApiResponse) response).getResult().size());

                    // The store is written when the response carries listings or deleted GUIDs, so
                    // a page with no listings but some deletions still removes rows; with neither,
                    // only the counts are reread.
                    if (((NetworkListingListApiResponse) response).getResult().size() > 0 || ((NetworkListingListApiResponse) response).getResult().getDeletedGuids().size() > 0) {
                        mProvider.updateDataStore(((NetworkListingListApiResponse) response).getResult());
                    }

                    this.getAggregatesCount();
                }
            }
        }
        fireSubscriberResponse();
    }

    @Override
    public void perform() {
        // Because && evaluates its left side first, isRequestInProcess runs for every request,
        // setting mRequestKey and dropping a stale entry, even for RESTORE requests, which then
        // always go through super.perform.
        if (isRequestInProcess() && mRequest.getSource() != RequestSource.RESTORE) {
            JLog.w(TAG, "NetworkListing get All Request already in process.");
            initialiseResponseObject();
            // At most one handler subscription is kept; repeated perform calls while attached
            // reuse it.
            if (mRequestProcessSubscription == null || mRequestProcessSubscription.isUnsubscribed()) {
                JLog.w(TAG, "perform. Creating a new subscription to RequestProcessHandler.");
                mRequestProcessSubscription = RequestProcessHandler.instance().getProcessingSubject()
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(requestObserver);
            } else {
                JLog.w(TAG, "perform. subscription to RequestProcessHandler already exists");
            }
        } else {
            super.perform();
        }
    }

    @Override
    protected void doRequest() {
        // The key is saved before delegating so that a later perform, once RequestProcessHandler
        // also tracks it, attaches instead of fetching again.
        setRequestInProcessFlag();
        super.doRequest();
    }

    @Override
    protected CoreObservableScenario getScenario() {
        return ((VAMApi) mBoundary).getNetworkListingsApiScenario();
    }

    @Override
    protected AuthRequest getSubscriptionRequest() {
        // Uses the key chosen in isRequestInProcess, so the API request and the updates that
        // requestObserver filters share one value.
        return new NetworkListingGetAllApiRequest(mRequestKey);
    }

    @Override
    protected void initialiseResponseObject() {
        mResponse = new LabelCountListResponse();
    }

    @Override
    protected void onUnsubscribe() {
        JLog.w(TAG, "onUnsubscribe");
        // Only the handler subscription is dropped here; the stored key stays, so later perform
        // calls can still find the fetch running.
        if (mRequestProcessSubscription != null && !mRequestProcessSubscription.isUnsubscribed()) {
            mRequestProcessSubscription.unsubscribe();
            mRequestProcessSubscription = null;
        }
    }

    @Override
    protected void preRequest() {
        // Emits the counts already in the local store without waiting for the API.
        getAggregatesCount();
        fireSubscriberResponse();
    }

    @Override
    protected void setBoundary(ApiBoundary boundary) {
        mBoundary = boundary;
    }

    /**
     * Receives updates for every tracked process and ignores those whose mKey differs from
     * mRequestKey. A matching update rereads the counts from the store and emits them. When
     * mKeyProcessState is false the fetch is over, so the stored key is removed and this
     * subscription ends.
     */
    private Observer<RequestProcessHandler.RequestUpdate> requestObserver = new Observer<RequestProcessHandler.RequestUpdate>() {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            JLog.e(e);
        }

        @Override
        public void onNext(RequestProcessHandler.RequestUpdate requestUpdate) {
            if (requestUpdate.mKey == mRequestKey) {
                getAggregatesCount();
                fireSubscriberResponse();
                if (!requestUpdate.mKeyProcessState) {
                    JLog.w(TAG, "RequestUpdate on Network Listing  get All. Process Finished, delete Flag");
                    finishRequestHandlerSubsciption();
                }
            }
        }
    };

    private void deleteRequestInProcessFlag() {
        // getLong returns the default 0 when the entry is missing, so 0 means no fetch is
        // recorded; the entry is removed only when present.
        if (mPrefs.getLong("com.lanrodex.sellertool.provider.release.NETWORK_LISTING_GET_ACTIVE", 0) != 0) {
            SharedPreferences.Editor editor = mPrefs.edit();
            editor.remove("com.lanrodex.sellertool.provider.release.NETWORK_LISTING_GET_ACTIVE");
            editor.apply();
        }
    }

    private void finishRequestHandlerSubsciption() {
        deleteRequestInProcessFlag();
        if (mRequestProcessSubscription != null && !mRequestProcessSubscription.isUnsubscribed()) {
            mRequestProcessSubscription.unsubscribe();
            mRequestProcessSubscription = null;
        }
    }

    /**
     * Returns true only when a key is stored and RequestProcessHandler still tracks it; for
     * example, stored 42 with the handler tracking 42 gives true and mRequestKey 42. With no
     * stored key, mRequestKey becomes the current time. With a stored key the handler no longer
     * knows, the entry is removed but mRequestKey keeps the stored value, so the new fetch reuses
     * it.
     */
    private boolean isRequestInProcess() {
        boolean result = false;
        if (mPrefs.getLong("com.lanrodex.sellertool.provider.release.NETWORK_LISTING_GET_ACTIVE", 0) == 0) {
            mRequestKey = System.currentTimeMillis();
        } else {
            mRequestKey = mPrefs.getLong("com.lanrodex.sellertool.provider.release.NETWORK_LISTING_GET_ACTIVE", 0);
            if (!RequestProcessHandler.instance().containsProcess(mRequestKey)) {
                deleteRequestInProcessFlag();
            } else {
                result = true;
            }
        }
        return result;
    }

    private void setRequestInProcessFlag() {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putLong("com.lanrodex.sellertool.provider.release.NETWORK_LISTING_GET_ACTIVE", mRequestKey);
        editor.apply();
    }
}
