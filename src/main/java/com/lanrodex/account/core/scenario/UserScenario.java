/*
 * Reports whether the logged-in user is a power seller. perform first reads the stored user: if it
 * is already flagged, a true response is emitted and completed without any API call; otherwise the
 * superclass takes over with the getBoundary overrides, and mApiObserver receives the role
 * results. Each valid result is reduced to one boolean, which is written to shared preferences and
 * the data store and then emitted to mObserver.
 */
package com.lanrodex.account.core.scenario;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.common.annotations.VisibleForTesting;
import com.lanrodex.account.core.boundary.VAMApi;
import com.lanrodex.api.request.Private.internal.UserGetRolesApiRequest;
import com.lanrodex.api.response.UserRoleApiResponse;
import com.lanrodex.authority.provider.TokenProvider;
import com.lanrodex.plugindb.provider.UserDataProvider;
import com.lanrodex.pluginlib.boundary.ApiBoundary;
import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.User;
import com.lanrodex.pluginlib.request.AuthRequest;
import com.lanrodex.pluginlib.request.vam.UserRolesRequest;
import com.lanrodex.pluginlib.response.Response;
import com.lanrodex.pluginlib.response.UserRolesResponse;
import com.lanrodex.pluginlib.scenario.BaseSimpleObservableScenario;
import com.lanrodex.pluginlib.scenario.ScenarioDataStoreProvider;
import com.lanrodex.pluginlib.utils.JLog;

import rx.Observer;

/**
 * Class UserScenario is responsible for fetching the user roles for the currently logged in user
 * from the API or the Database.
 */
public class UserScenario extends VAMSimpleScenario {

    private static final String TAG = "USER_SCENARIO";

    /**
     * The Boundary
     */
    private ApiBoundary mBoundary;

    /**
     * The Preferences
     */
    protected SharedPreferences mPrefs;

    /**
     * The Provider
     */
    protected ScenarioDataStoreProvider mProvider;

    public UserScenario(VAMApi boundary,
                        Context application,
                        TokenProvider tokenProvider,
                        SharedPreferences prefs) {
        setBoundary(boundary);

        this.mApplication = application;

        mProvider = new UserDataProvider(mApplication);
        this.mTokenProvider = tokenProvider;

        this.mPrefs = prefs;
    }

    /**
     * Perform method - this is where the scenario will retrieve the user roles
     * from either the DB or server
     */
    @Override
    public void perform() {
        // First check if the current user has power seller set to true
        User user = ((UserDataProvider) mProvider).getCurrentLoggedInUser();

        // Once the stored flag is true, this method no longer asks the API; a null user or a false
        // flag always goes to the API.
        if (user != null && user.mIsPowerSeller) {
            mResponse = new UserRolesResponse(true);

            // Emits and completes in one step because the API observer is never involved on this
            // path.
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

            mObserver.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            // Errors are logged and passed on to the subscriber.
            JLog.e(e);

            // Throwables from the API observable are forwarded as onError; problems inside a
            // response arrive through onNext.
            mObserver.onError(e);
        }

        @Override
        public void onNext(Response apiResponse) {
            JLog.w(TAG, "onNext");

            // A fresh response per emission, so no exception or result from an earlier emission
            // carries over.
            mResponse = new UserRolesResponse();

            // First match wins: a null response gets code 900, an API exception passes through
            // unchanged, a null result gets code 901.
            if (apiResponse == null) {
                mResponse.setException(new ScenarioException(ScenarioException.HTTP_ERROR_CODE_900_NULL,
                        "Api Response is null", " Api Response is null"));
            } else if (apiResponse.getException() != null) {
                mResponse.setException(apiResponse.getException());
            } else if (apiResponse.getResult() == null) {
                mResponse.setException(new ScenarioException(ScenarioException.HTTP_ERROR_CODE_901_NULL_RESULT,
                        "Result from response is null", " null result"));
            } else {
                // The only role inspected is "PowerSeller"; a role result without that entry gives
                // false.
                boolean powerSeller =
                        ((UserRoleApiResponse) apiResponse).getResult().contains("PowerSeller");

                // Preferences are written before and independently of the mApplication check, so
                // they update even when the data store does not.
                updatePreferences(powerSeller);

                mResponse.setResult(powerSeller);

                if (mApplication != null) {
                    mProvider.updateDataStore(powerSeller);
                }
            }

            // Sent on every branch, so error cases reach subscribers as a response with an
            // exception rather than through onError.
            mObserver.onNext(mResponse);
        }
    };

    @Override
    protected Observer<Response> getBoundaryObserver() {
        return mApiObserver;
    }

    @Override
    protected AuthRequest getBoundaryRequest() {
        // Any request other than a UserRolesRequest yields null.
        return mRequest instanceof UserRolesRequest ? new UserGetRolesApiRequest() : null;
    }

    @Override
    protected BaseSimpleObservableScenario getBoundaryScenario() {
        // Requires the boundary set through setBoundary to be a VAMApi.
        return ((VAMApi) mBoundary).getUserPrivateApiScenario();
    }

    /**
     * Sets the Boundary
     *
     * @param boundary {@link com.lanrodex.pluginlib.boundary.ApiBoundary}
     */
    protected void setBoundary(final ApiBoundary boundary) {
        mBoundary = boundary;
    }

    @VisibleForTesting
    protected void setProvider(ScenarioDataStoreProvider provider) {
        // A replacement must remain a UserDataProvider, because perform casts to it.
        this.mProvider = provider;
    }

    private void completeSubscription() {
        mObserver.onNext(mResponse);
        // onCompleted follows onNext, since Rx observers take no onNext after completion.
        mObserver.onCompleted();
    }

    private void updatePreferences(boolean powerSeller) {
        // With null preferences from the constructor's argument, nothing is stored and the result
        // is still emitted.
        if (mPrefs != null) {
            SharedPreferences.Editor editor = mPrefs.edit();
            editor.putBoolean("com.lanrodex.sellertool.provider.release.PREF_PRIVATE_IS_POWERSELLER", powerSeller);
            editor.apply();
        }
    }
}
