/*
 * Makes each API subscription wait for a private-scope token. subscribeRequest subscribes
 * mTokenObserver to the token provider and then asks it for a token; an Authority with status 1
 * leads to makeRequestCall, which drops the token subscription, copies the keys, credentials and
 * token into a PrivateAuthority on mSubscriptionRequest and subscribes mSubscriptionObserver to
 * the API observable. A 401 in a response resubscribes to the provider and reports the token
 * unauthorised, so a later token runs the request again.
 */
package com.lanrodex.account.core.scenario;

import android.content.Context;
import android.content.Intent;

import com.lanrodex.authority.provider.Authority;
import com.lanrodex.authority.provider.TokenProvider;
import com.lanrodex.pluginlib.entity.PrivateAuthority;
import com.lanrodex.pluginlib.model.Scope;
import com.lanrodex.pluginlib.request.ApiAuthRequest;
import com.lanrodex.pluginlib.response.Response;
import com.lanrodex.pluginlib.scenario.PluginBaseComplexObservableScenario;
import com.lanrodex.pluginlib.scenario.SimpleObservableScenario;
import com.lanrodex.pluginlib.utils.JLog;

import java.net.HttpURLConnection;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

/**
 * The VAM scenario. This is overriding the
 * {@link com.lanrodex.pluginlib.scenario.PluginBaseComplexObservableScenario} in order to amend
 * or override the few places where the authority was required.
 *
 */
public abstract class VAMScenario extends PluginBaseComplexObservableScenario {

    /**
     * Log Tag
     */
    private static final String TAG = "VAM SCENARIO";

    /**
     * The TP
     */
    TokenProvider mTokenProvider;

    /**
     * The Application
     */
    Context mApplication;

    /**
     * The subscription
     */
    Subscription mTokenSubscription;

    /**
     * Observer for the token provider responses
     */
    private Observer<Authority> mTokenObserver = new Observer<Authority>() {
        @Override
        public void onCompleted() {
            JLog.w(TAG, "on completed ");
        }

        @Override
        public void onError(Throwable throwable) {
            // Token errors are only logged; subscribers of the scenario receive nothing for them.
            JLog.e(TAG, "on error ");
            JLog.e(throwable);
        }

        @Override
        public void onNext(Authority tpResponse) {
            JLog.w(TAG, "on next ");

            // Status 1 makes the request and status 99 starts the login action; a null Authority
            // or any other status does nothing and leaves the token subscription open.
            if ((tpResponse != null) && (tpResponse.getStatus() == 1)) {
                JLog.w(TAG, "calling do request ");

                makeRequestCall(tpResponse);
            } else if ((tpResponse != null) &&
                    (tpResponse.getStatus() == 99)) {
                Intent loginIntent = new Intent("com.lanrodex.action.VGG_LOGIN");
                loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Uses the stored context, so mApplication must be non-null when status 99
                // arrives.
                mApplication.startActivity(loginIntent);
            }
        }
    };

    /**
     * Overriding this to handle the authority that is required for the VAM
     */
    @Override
    protected void subscribeRequest() {
        JLog.w(TAG, "overriding subscribeRequest ");
        if (mTokenProvider == null) {
            JLog.w(TAG, "TOKEN PROVIDER is null");
        }
        // Subscribing before retrieveToken lets a token emitted in response to that call reach
        // mTokenObserver.
        subscribeToTokenProvider();

        tokenFromProvider();
    }

    /**
     * This code calls the subscription request if the token has been refreshed.
     *
     * @param tpResponse - the authority response
     */
    protected void makeRequestCall(final Authority tpResponse) {
        // Dropping the subscription makes one token drive one request; later emissions are ignored
        // until handleResponseException subscribes again.
        if (mTokenSubscription != null) {
            JLog.w(TAG, "unsubscribing from token provider");

            mTokenSubscription.unsubscribe();
            mTokenSubscription = null;
        }

        PrivateAuthority privateAuthority = new PrivateAuthority();

        privateAuthority.setApiKey(tpResponse.getApiKeys().getApiKey());
        privateAuthority.setApiSecret(tpResponse.getApiKeys().getApiSecret());

        privateAuthority.setUsername(tpResponse.getCredentials().getUsername());
        privateAuthority.setPassword(tpResponse.getCredentials().getPassword());

        privateAuthority.setToken(tpResponse.getToken().getToken());
        privateAuthority.setSecret(tpResponse.getToken().getSecret());

        privateAuthority.setExpiry(tpResponse.getToken().getExpiry());

        // mSubscriptionRequest must already be set, and must be an ApiAuthRequest for the cast
        // below.
        mSubscriptionRequest.setAuthority(privateAuthority);

        ((ApiAuthRequest) mSubscriptionRequest).setScope("API.Private");

        JLog.w(TAG, "authority updated ");

        JLog.w(TAG, "########## VAM_OBSERVABLE_SCENARIO - starting subscribe request");
        // Without a subscription scenario the authority is still updated but no request is sent.
        if (mSubscriptionScenario != null) {
            Observable<Response> subscribeObservable =
                    ((SimpleObservableScenario) mSubscriptionScenario)
                            .setObservableRequest(mSubscriptionRequest);

            mSubscription = subscribeObservable.subscribe(mSubscriptionObserver);
        }
    }

    protected Context getContext() {
        return mApplication;
    }

    /**
     * The only VAM change to the scenario is this Authority exception subscription
     *
     * @param response The controller response
     */
    @Override
    protected void handleResponseException(final Response response) {
        // Only error code 401 diverts to the token path; a null response, no exception or any
        // other code goes to the superclass handler.
        if ((response != null) &&
                (response.getException() != null) &&
                (response.getException().getErrorCode() == HttpURLConnection.HTTP_UNAUTHORIZED)) {

            // Resubscribe first, since makeRequestCall cleared the subscription, so any token the
            // provider emits next restarts the request.
            subscribeToTokenProvider();
            mTokenProvider.tokenUnauthorised(Scope.PRIVATE, getContext());
        } else {
            super.handleResponseException(response);
        }
    }

    private void tokenFromProvider() {
        JLog.w(TAG, "calling token provider");

        // Always the PRIVATE scope, matching the API.Private scope put on the request in
        // makeRequestCall.
        mTokenProvider.retrieveToken(Scope.PRIVATE, getContext());
    }

    /**
     * Subscribes to the TP
     */
    private void subscribeToTokenProvider() {
        // The null check keeps repeated subscribeRequest calls or 401 handling from registering
        // mTokenObserver twice.
        if (mTokenSubscription == null) {
            JLog.w(TAG, "subscribing to token provider");

            mTokenSubscription =
                    mTokenProvider.getObservable().subscribe(mTokenObserver);
        }
    }

}
