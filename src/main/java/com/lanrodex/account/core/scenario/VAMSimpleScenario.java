/*
 * Base for scenarios that need a private-scope token before their request can be sent. perform
 * stores the boundary request, then authenticate subscribes once to the token provider's stream
 * and asks it for a private token. The first non-null Authority that arrives runs doRequest, which
 * drops the token subscription, copies keys, credentials and token into a PrivateAuthority on the
 * request, and subscribes the boundary observer to the response stream on io threads. Subclasses
 * must set mTokenProvider and mApplication, since nothing here assigns them.
 */
package com.lanrodex.account.core.scenario;

import android.content.Context;

import com.lanrodex.authority.provider.Authority;
import com.lanrodex.authority.provider.TokenProvider;
import com.lanrodex.pluginlib.entity.PrivateAuthority;
import com.lanrodex.pluginlib.model.Scope;
import com.lanrodex.pluginlib.response.Response;
import com.lanrodex.pluginlib.scenario.BaseSimpleObservableScenario;
import com.lanrodex.pluginlib.utils.JLog;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.schedulers.Schedulers;

public abstract class VAMSimpleScenario extends BaseSimpleObservableScenario {

	private static final String TAG = "VAM SIMPLE SCENARIO";
	Subscription mTokenSubscription;
	TokenProvider mTokenProvider;
	Context mApplication;

	/**
	 * Null Authority values are ignored, so the subscription stays open until a non-null one
	 * arrives.
	 */
	private Observer<Authority> mTokenObserver = new Observer<Authority>() {

		@Override
		public void onCompleted() {
			JLog.w(TAG, "on completed ");
		}

		@Override
		public void onError(Throwable e) {
			JLog.w(TAG, "on error ");
			JLog.e(e);
		}

		@Override
		public void onNext(Authority data) {
			JLog.w(TAG, "on next ");
			if (data != null) {
				JLog.w(TAG, "calling do request ");
				doRequest(data);
			}
		}
	};

	@Override
	public void perform() {
		JLog.w(TAG, " - perform");
		// The request is stored before authenticating because doRequest reads it when the token
		// arrives.
		mBoundaryRequest = getBoundaryRequest();
		authenticate();
	}

	public void authenticate() {
		JLog.w(TAG, "overriding subscribeRequest ");
		if (mTokenProvider == null) {
			JLog.w(TAG, "TOKEN PROVIDER is null");
		}
		// The guard keeps a single subscription across repeated calls, while retrieveToken still
		// runs every time.
		if (mTokenSubscription == null) {
			mTokenSubscription = mTokenProvider.getObservable().subscribe(mTokenObserver);
		}
		mTokenProvider.retrieveToken(Scope.PRIVATE, getContext());
	}

	protected void doRequest(Authority authority) {

		// Unsubscribing after the first token keeps later tokens from sending the request again;
		// the next authenticate subscribes anew.
		if (mTokenSubscription != null) {
			mTokenSubscription.unsubscribe();
			mTokenSubscription = null;
		}

		PrivateAuthority auth = new PrivateAuthority();
		auth.setApiKey(authority.getApiKeys().getApiKey());
		auth.setApiSecret(authority.getApiKeys().getApiSecret());
		auth.setUsername(authority.getCredentials().getUsername());
		auth.setPassword(authority.getCredentials().getPassword());
		auth.setToken(authority.getToken().getToken());
		auth.setSecret(authority.getToken().getSecret());

		auth.setExpiry(authority.getToken().getExpiry());
		// Without a boundary request the token is used up and nothing is sent.
		if (mBoundaryRequest != null) {
			mBoundaryRequest.setAuthority(auth);
			JLog.w(TAG, "authority updated ");
			JLog.w(TAG, "########## " + "VAM_OBSERVABLE_SCENARIO" + " - starting subscribe request");
			mBoundaryScenario = getBoundaryScenario();
			// Both the subscription and the delivery of results run on io threads.
			final Observable<Response> observable = mBoundaryScenario.setObservableRequest(mBoundaryRequest).observeOn(Schedulers.io()).subscribeOn(Schedulers.io());
			JLog.w(TAG, " - perform subscribing");
			observable.subscribe(getBoundaryObserver());
		}
	}

	protected Context getContext() {
		return mApplication;
	}
}
