/*
 * Returns seller preferences either straight from the local store or through an API call that
 * refreshes that store. perform checks the request source: a LOCAL request reads UserDataProvider,
 * then emits and completes at once, while any other source defers to the superclass, with the
 * getBoundary overrides supplying the API scenario, request and mApiObserver. Each API emission
 * becomes a new SellerPreferencesResponse whose valid result is written to the store, read back,
 * and has its timestamp saved in shared preferences before going to mObserver. mRequest and
 * mObserver must be set before perform runs.
 */
package com.lanrodex.account.core.scenario;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.common.annotations.VisibleForTesting;
import com.lanrodex.account.core.boundary.VAMApi;
import com.lanrodex.api.request.Private.internal.SellerPreferencesApiRequest;
import com.lanrodex.authority.provider.TokenProvider;
import com.lanrodex.plugindb.provider.UserDataProvider;
import com.lanrodex.pluginlib.boundary.ApiBoundary;
import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.SellerPreferencesEntity;
import com.lanrodex.pluginlib.request.AuthRequest;
import com.lanrodex.pluginlib.request.RequestSource;
import com.lanrodex.pluginlib.request.vam.SellerPreferencesRequest;
import com.lanrodex.pluginlib.response.Response;
import com.lanrodex.pluginlib.response.SellerPreferencesResponse;
import com.lanrodex.pluginlib.scenario.BaseSimpleObservableScenario;
import com.lanrodex.pluginlib.scenario.ScenarioDataStoreProvider;
import com.lanrodex.pluginlib.utils.JLog;

import rx.Observer;

/**
 * Class SellerPreferencesScenario is responsible for fetching
 * {@link com.lanrodex.pluginlib.model.SellerPreferencesEntity} from the API or the Database.
 */
public class SellerPreferencesScenario extends VAMSimpleScenario {

    private static final String TAG = "USER_SCENARIO";

    /**
     * The Boundary
     */
    private ApiBoundary mBoundary;

    /**
     * The Provider
     */
    protected ScenarioDataStoreProvider mProvider;

    SharedPreferences mSharedPreferences;

    public SellerPreferencesScenario(VAMApi boundary,
                                     Context application,
                                     TokenProvider tokenProvider,
                                     SharedPreferences sharedPreferences) {
        setBoundary(boundary);

        this.mApplication = application;

        // Built from mApplication, which is assigned just above; perform and mApiObserver cast
        // this field to UserDataProvider, so a replacement set through setProvider must still be
        // one.
        mProvider = new UserDataProvider(mApplication);
        this.mTokenProvider = tokenProvider;

        mSharedPreferences = sharedPreferences;
    }

    /**
     * Perform method - this is where the scenario will retrieve the seller preferences
     * from either the DB or server
     */
    @Override
    public void perform() {
        // A null source is not LOCAL, so it takes the API path like any other non-local source.
        if (mRequest.getSource() == RequestSource.LOCAL) {
            mResponse = new SellerPreferencesResponse();
            // Whatever the store returns, null included, becomes the result; no exception is set
            // on this path.
            mResponse.setResult(((UserDataProvider) mProvider).getSellerPreferences());

            // Emits and completes directly, because no API observer fires on this path.
            completeSubscription();
        } else {
            super.perform();
        }
    }

    /**
     * Observer for the API scenario
     */
    private Observer<Response> mApiObserver = new Observer<Response>() {
        @Override
        public void onCompleted() {
            JLog.w(TAG, "onCompleted");

            // Completion is forwarded, and onError below forwards errors from the API scenario
            // to subscribers.
            mObserver.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            JLog.e(e);
            // Only throwables from the API observable arrive here; problems found inside a
            // response are reported through onNext instead.
            mObserver.onError(e);
        }

        @Override
        public void onNext(Response apiResponse) {
            JLog.w(TAG, "onNext");

            // A new response per emission, so an exception set by an earlier onNext cannot leak
            // into this one.
            mResponse = new SellerPreferencesResponse();

            // Only the first matching case applies: a null response gets code 900, an exception
            // from the API is passed on unchanged, and a null result gets code 901.
            if (apiResponse == null) {
                mResponse.setException(new ScenarioException(ScenarioException.HTTP_ERROR_CODE_900_NULL,
                        "Api Response is null", " Api Response is null"));
            } else if (apiResponse.getException() != null) {
                mResponse.setException(apiResponse.getException());
            } else if (apiResponse.getResult() == null) {
                mResponse.setException(new ScenarioException(ScenarioException.HTTP_ERROR_CODE_901_NULL_RESULT,
                        "Result from response is null", " null result"));
            } else if (mApplication != null) {
                // Write then read back, so the emitted result is the stored entity rather than the
                // raw payload; with a null mApplication the response carries neither result nor
                // exception.
                mProvider.updateDataStore(apiResponse.getResult());
                mResponse.setResult(((UserDataProvider) mProvider).getSellerPreferences());
                if (mResponse.getResult() != null) {
                    // The timestamp is taken from the re-read entity; a null read leaves shared
                    // preferences unchanged.
                    updateSharedPreferences(((SellerPreferencesEntity) mResponse.getResult()).mTimestamp);
                }
            }

            // Sent on every branch, errors included, so subscribers check getException on the
            // response for these cases.
            mObserver.onNext(mResponse);
        }
    };

    @Override
    protected Observer<Response> getBoundaryObserver() {
        return mApiObserver;
    }

    @Override
    protected AuthRequest getBoundaryRequest() {
        // Only a SellerPreferencesRequest maps to an API request; any other request type yields
        // null.
        return mRequest instanceof SellerPreferencesRequest
                ? new SellerPreferencesApiRequest()
                : null;
    }

    @Override
    protected BaseSimpleObservableScenario getBoundaryScenario() {
        // The cast requires the boundary to be a VAMApi, which the constructor's parameter type
        // ensures.
        return ((VAMApi) mBoundary).getSellerPreferencesApiScenario();
    }

    /**
     * Sets the Boundary
     *
     * @param boundary {@link com.lanrodex.pluginlib.boundary.ApiBoundary}
     */
    protected void setBoundary(final ApiBoundary boundary) {
        mBoundary = boundary;
    }

    /**
     * Sets the data provider
     * @param provider - the scenario data provider
     */
    @VisibleForTesting
    protected void setProvider(ScenarioDataStoreProvider provider) {
        this.mProvider = provider;
    }

    /**
     * Completes the scenario.
     */
    private void completeSubscription() {
        mObserver.onNext(mResponse);
        // onNext comes first because an Rx observer takes no further onNext after onCompleted.
        mObserver.onCompleted();
    }

    /**
     * Updates the shared preferences
     * @param preferencesTimestamp The last updated time stamp
     */
    private void updateSharedPreferences(long preferencesTimestamp) {
        if (mSharedPreferences != null) {
            SharedPreferences.Editor editor = mSharedPreferences.edit();
            // apply updates the in-memory preferences at once and writes to disk in the background
            // without reporting failure.
            editor.putLong("SELLER_PREFERENCES_TIMESTAMP", preferencesTimestamp);
            editor.apply();
        }
    }
}
