/*
 * Serves network listings filtered by status, and optionally by search text, event or venue, from
 * a local data provider, and refreshes that store from the listings API. For a by-status request,
 * preRequest answers at once from the store. doRequest then either starts the fetch-all API call
 * or, when a fetch with the stored key is still running, listens to RequestProcessHandler updates
 * and re-reads the store on each one. A key kept in SharedPreferences marks the batch as running:
 * it is written before the call and removed on complete, on error, or when the tracked process
 * ends. Successful replies are written to the store and then read back through the request's
 * filters.
 */
package com.lanrodex.account.core.scenario;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.lanrodex.account.core.boundary.VAMApi;
import com.lanrodex.api.request.Private.internal.NetworkListingGetAllApiRequest;
import com.lanrodex.authority.provider.TokenProvider;
import com.lanrodex.plugindb.provider.NetworkListingDataProvider;
import com.lanrodex.pluginlib.boundary.ApiBoundary;
import com.lanrodex.pluginlib.controller.RequestProcessHandler;
import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.NetworkListingList;
import com.lanrodex.pluginlib.request.ApiAuthRequest;
import com.lanrodex.pluginlib.request.AuthRequest;
import com.lanrodex.pluginlib.request.vam.NetworkListingsByStatusRequest;
import com.lanrodex.pluginlib.response.NetworkListingListResponse;
import com.lanrodex.pluginlib.response.Response;
import com.lanrodex.pluginlib.scenario.CoreObservableScenario;
import com.lanrodex.pluginlib.utils.StringUtils;
import com.lanrodex.pluginlib.utils.JLog;

import rx.Observer;
import rx.Subscription;
import rx.schedulers.Schedulers;

public class NetworkListingsScenario extends VAMScenario
{
    private static final String TAG = "NETWORK_LISTINGS_SCENARIO";

    /**
     * Identifies the current fetch batch: a millisecond timestamp for a new batch, or the key read
     * back from preferences when one is stored. Process updates are matched against it.
     */
    private long mRequestKey;
    /**
     * Set only while waiting on a fetch already in process; it is null or unsubscribed otherwise.
     */
    private Subscription mRequestProcessSubscription;

    private SharedPreferences mPrefs;

    /**
     * Runs on an io scheduler thread. Updates for other keys are ignored. For this key the store
     * is re-read and sent on every update, and once an update reports mKeyProcessState false, the
     * flag is cleared and the subscription dropped, so the last update still delivers data.
     */
    private Observer<RequestProcessHandler.RequestUpdate> requestObserver = new Observer<RequestProcessHandler.RequestUpdate>()
    {
        @Override
        public void onCompleted()
        {

        }

        @Override
        public void onError(Throwable e)
        {
            JLog.e(e);
        }

        @Override
        public void onNext(RequestProcessHandler.RequestUpdate requestUpdate)
        {
            if (requestUpdate.mKey == mRequestKey)
            {
                fromDataSource();
                fireSubscriberResponse();

                if (!requestUpdate.mKeyProcessState)
                {
                    finishRequestHandlerSubsciption();
                }
            }
        }
    };

    public NetworkListingsScenario(VAMApi boundary, Context application, TokenProvider tokenProvider,
            SharedPreferences prefs)
    {
        setBoundary(boundary);
        mApplication = application;
        setProvider(new NetworkListingDataProvider(mApplication));
        mTokenProvider = tokenProvider;

        mPrefs = prefs;
    }

    @Override
    public void complete()
    {
        // Clears the batch flag so that the next doRequest starts a fresh fetch instead of waiting
        // on this one.
        deleteRequestInProcessFlag();
    }

    @Override
    public void error(Throwable e)
    {
        JLog.e(e);

        deleteRequestInProcessFlag();
        // Unlike the null cases in next, this sets the exception on the existing mResponse, with
        // the fixed code 901 and the throwable's text as detail.
        mResponse.setException(new ScenarioException(901, "Network listings api error", String.valueOf(e)));
        fireSubscriberResponse();
    }

    @Override
    public void next(Response response)
    {
        if (response == null)
        {
            mResponse.setException(new ScenarioException(ScenarioException.HTTP_ERROR_CODE_900_NULL, "Api Response is null", " Api Response is null"));
        }
        else if (response.getException() != null)
        {
            mResponse.setException(response.getException());
        }
        else if (response.getResult() == null)
        {
            mResponse.setException(new ScenarioException(ScenarioException.HTTP_ERROR_CODE_901_NULL_RESULT, "Result from response is null", " null result"));
        }
        else
        {
            handleSuccessResponse(response);
        }

        fireSubscriberResponse();
    }

    @Override
    protected void preRequest()
    {
        // Answers from the store right away, so the subscriber has the stored listings without
        // waiting for the fetch.
        if (mRequest instanceof NetworkListingsByStatusRequest)
        {
            retrieveListings();
            fireSubscriberResponse();
        }
    }

    @Override
    protected CoreObservableScenario getScenario()
    {
        return ((VAMApi) mBoundary).getNetworkListingsApiScenario();
    }

    @Override
    protected void setBoundary(ApiBoundary boundary)
    {
        mBoundary = boundary;
    }

    @Override
    protected AuthRequest getSubscriptionRequest()
    {
        // Always fetches every listing; the status and search filters apply only when the store is
        // read afterwards.
        return new NetworkListingGetAllApiRequest();
    }

    @Override
    protected void doRequest()
    {
        // If no fetch is in process, the key chosen by isRequestInProcess is attached to the API
        // request and stored as the flag before the call starts. Otherwise no second call is made.
        // A by-status request instead subscribes to processing updates, and the
        // null-or-unsubscribed test keeps repeated calls from adding a second subscription.
        if (!isRequestInProcess())
        {
            ((ApiAuthRequest) mSubscriptionRequest).setRequestKey(mRequestKey);

            setRequestInProcessFlag();
            super.doRequest();
        }
        else
        {
            if (mRequest instanceof NetworkListingsByStatusRequest)
            {
                if (mRequestProcessSubscription == null || mRequestProcessSubscription.isUnsubscribed())
                {
                    mRequestProcessSubscription = RequestProcessHandler.instance().getProcessingSubject()
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.io())
                            .subscribe(requestObserver);

                }
            }
        }
    }

    @Override
    protected void initialiseResponseObject()
    {
        mResponse = new NetworkListingListResponse();
    }

    @Override
    protected void onUnsubscribe()
    {
        // Drops only the update subscription; the preferences flag is left for complete, error or
        // the end of the process to clear.
        if (mRequestProcessSubscription != null && !mRequestProcessSubscription.isUnsubscribed())
        {
            mRequestProcessSubscription.unsubscribe();
            mRequestProcessSubscription = null;
        }
    }

    private void handleSuccessResponse(Response response)
    {
        // Without a Context the store is skipped and the reply's result goes out unfiltered. With
        // one, the reply is stored and read back through the request's filters.
        if (mApplication == null)
        {
            mResponse.setResult(response.getResult());
        }
        else
        {
            mProvider.updateDataStore(response.getResult());
            retrieveListings();
        }
    }

    private void retrieveListings()
    {
        // With no query and both ids 0, all listings with the status are read. A query or a
        // positive id runs a search. With an empty query and a negative id, neither branch runs
        // and the previous result is kept.
        if (TextUtils.isEmpty(((NetworkListingsByStatusRequest) mRequest).getQueryString())
                && ((NetworkListingsByStatusRequest) mRequest).getSelectedEventId() == 0
                && ((NetworkListingsByStatusRequest) mRequest).getSelectedVenueId() == 0)
        {
            fromDataSource();
        }
        else if (!TextUtils.isEmpty(((NetworkListingsByStatusRequest) mRequest).getQueryString())
                || ((NetworkListingsByStatusRequest) mRequest).getSelectedEventId() > 0
                || ((NetworkListingsByStatusRequest) mRequest).getSelectedVenueId() > 0)
        {
            searchDataSource(((NetworkListingsByStatusRequest) mRequest).getStatusId(),
                    ((NetworkListingsByStatusRequest) mRequest).getQueryString(),
                    ((NetworkListingsByStatusRequest) mRequest).getSelectedEventId(),
                    ((NetworkListingsByStatusRequest) mRequest).getSelectedVenueId());
        }
    }

    private void fromDataSource()
    {
        // Stays 0 for requests that are not by status, so those read the listings with status 0.
        int statusId = 0;
        if (mRequest instanceof NetworkListingsByStatusRequest)
        {
            statusId = ((NetworkListingsByStatusRequest) mRequest).getStatusId();
        }

        NetworkListingList networkListings = ((NetworkListingDataProvider) mProvider)
                .getNetworkListingsByStatus(statusId);

        // A null or empty list from the provider becomes a new empty list, so this path never
        // leaves a null result.
        if (networkListings != null && networkListings.size() > 0)
        {
            mResponse.setResult(networkListings);
        }
        else
        {
            mResponse.setResult(new NetworkListingList());
        }


    }

    // region logic for whole request batch

    private void setRequestInProcessFlag()
    {
        SharedPreferences.Editor editor = mPrefs.edit();
        // The key is stored under a fixed name, so every scenario sharing these preferences sees
        // the same batch.
        editor.putLong("com.lanrodex.sellertool.provider.release.NETWORK_LISTING_GET_ACTIVE", mRequestKey);
        editor.apply();
    }

    private boolean isRequestInProcess()
    {
        boolean result = false;

        // A stored 0 or a missing key means there is no batch, so a new key is taken from the
        // clock. Otherwise the stored key is reused. If RequestProcessHandler no longer holds that
        // process, the flag is treated as stale and removed, and the method returns false while
        // mRequestKey keeps the old value for the new call.
        if (mPrefs.getLong("com.lanrodex.sellertool.provider.release.NETWORK_LISTING_GET_ACTIVE", 0) == 0)
        {
            mRequestKey = System.currentTimeMillis();
        }
        else
        {
            mRequestKey = mPrefs.getLong("com.lanrodex.sellertool.provider.release.NETWORK_LISTING_GET_ACTIVE", 0);

            if (RequestProcessHandler.instance().containsProcess(mRequestKey))
            {
                result = true;
            }
            else
            {
                deleteRequestInProcessFlag();
            }
        }
        return result;
    }

    private void deleteRequestInProcessFlag()
    {
        if (mPrefs.getLong("com.lanrodex.sellertool.provider.release.NETWORK_LISTING_GET_ACTIVE", 0) != 0)
        {
            SharedPreferences.Editor editor = mPrefs.edit();
            editor.remove("com.lanrodex.sellertool.provider.release.NETWORK_LISTING_GET_ACTIVE");
            editor.apply();
        }
    }

    private void finishRequestHandlerSubsciption()
    {
        // Called from requestObserver once the tracked process reports that it has ended.
        deleteRequestInProcessFlag();

        if (mRequestProcessSubscription != null && !mRequestProcessSubscription.isUnsubscribed())
        {
            mRequestProcessSubscription.unsubscribe();
            mRequestProcessSubscription = null;
        }
    }

    // endregion

    private void searchDataSource(int status, String queryString, int eventId, int venueId)
    {
        // test to see if we want all
        if (TextUtils.isEmpty(queryString) && eventId == 0 && venueId == 0)
        {
            mResponse.setResult(((NetworkListingDataProvider) mProvider).getNetworkListingsByStatus(status));
        }
        else
        {
            // With no query text, the search gets one empty term, so only the event and venue ids
            // narrow it. With text, the terms come from splitting the query on spaces.
            String[] queries = {""};

            // if we have query strings
            if (!TextUtils.isEmpty(queryString))
            {
                queries = StringUtils.splitBySpaces(queryString);
            }

            mResponse.setResult(((NetworkListingDataProvider) mProvider)
                    .getNetworkListingsBySearchString(status, queries, eventId, venueId));
        }
    }
}
