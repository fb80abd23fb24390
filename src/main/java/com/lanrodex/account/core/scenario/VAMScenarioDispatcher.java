/*
 * Builds a new scenario object for each request kind, handing it the API boundary, application
 * context and token provider stored at construction; six of the scenarios also receive the shared
 * preferences. Each scenario getter creates a fresh instance on every call, so callers never share
 * scenario state through this class. The dispatcher itself sends no requests and only wires
 * dependencies into scenarios.
 */
package com.lanrodex.account.core.scenario;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanrodex.account.core.boundary.VAMApi;
import com.lanrodex.authority.provider.TokenProvider;
import com.lanrodex.pluginlib.scenario.CoreObservableScenario;
import com.lanrodex.pluginlib.scenario.ObservableScenarioDispatcher;

public class VAMScenarioDispatcher implements ObservableVAMScenarioDispatcher {

	/**
	 * Package-private fields, assigned once in the constructor and passed unchanged to every
	 * scenario built below.
	 */
	VAMApi mApi;
	Context mApp;
	SharedPreferences mPreferences;
	TokenProvider mTokenProvider;

	public VAMScenarioDispatcher(VAMApi api, Context app, SharedPreferences preferences, TokenProvider tokenProvider) {
		mApi = api;
		mApp = app;
		mPreferences = preferences;
		mTokenProvider = tokenProvider;
	}

	@Override
	public Context getContext() {
		return mApp;
	}

	@Override
	public CoreObservableScenario getAddressScenario() {
		// Each call builds a new scenario, so two calls return two independent objects.
		return new AddressScenario(mApi, mApp, mTokenProvider);
	}

	@Override
	public CoreObservableScenario getSellerListingsObservableScenario() {
		// Only this scenario is built without the application context.
		return new SellerListingScenario(mApi, mTokenProvider);
	}

	@Override
	public CoreObservableScenario getTransactionObservableScenario() {
		return new TransactionScenario(mApi, mApp, mTokenProvider);
	}

	@Override
	public CoreObservableScenario getTransactionStatusObservableScenario() {
		return new TransactionStatusScenario(mApi, mApp, mTokenProvider);
	}

	@Override
	public CoreObservableScenario selfServiceAction() {
		return new SelfServiceActionScenario(mApi, mApp, mTokenProvider);
	}
	@Override
	public CoreObservableScenario getTransactionDetailsScenario() {
		return new TransactionDetailsScenario(mApi, mApp, mTokenProvider);
	}

	@Override
	public CoreObservableScenario getNetworkListingAggregatesScenario() {
		// Preferences go in last here; for push notifications below the order differs.
		return new NetworkListingAggregatesScenario(mApi, mApp, mTokenProvider, mPreferences);
	}

	@Override
	public CoreObservableScenario getNetworkListingsScenario() {
		return new NetworkListingsScenario(mApi, mApp, mTokenProvider, mPreferences);
	}

	@Override
	public CoreObservableScenario updateNetworkListingsScenario() {
		return new NetworkListingsUpdateScenario(mApi, mApp, mTokenProvider);
	}

	@Override
	public CoreObservableScenario deleteNetworkListingScenario() {
		return new NetworkListingDeleteScenario(mApi, mApp, mTokenProvider);
	}

	@Override
	public CoreObservableScenario revalueNetworkListingPriceScenario() {
		return new NetworkListingPriceRevalueScenario(mApi, mApp, mTokenProvider);
	}
	
	@Override
	public CoreObservableScenario getNetworkListingStrategyListScenario() {
		return new NetworkListingGetStrategyListScenario(mApi, mApp, mTokenProvider);
	}

	@Override
	public CoreObservableScenario getNetworkListingByIdScenario() {
		return new NetworkListingByIdScenario(mApi, mApp, mTokenProvider);
	}

	@Override
	public CoreObservableScenario getPushNotificationsScenario() {
		// Argument order differs from the other preference-taking scenarios: preferences come
		// before the token provider.
		return new PushNotificationsScenario(mApi, mApp, mPreferences, mTokenProvider);
	}

	@Override
	public CoreObservableScenario getListingsScenario() {
		return new ListingsScenario(mApi, mApp, mTokenProvider);
	}

	@Override
	public CoreObservableScenario getSellerIncentivesScenario() {
		return new SellerIncentivesScenario(mApi, mApp, mTokenProvider, mPreferences);
	}

	@Override
	public CoreObservableScenario getListingConstraintsScenario() {
		return new ListingConstraintsScenario(mApi, mApp, mTokenProvider);
	}

	@Override
	public CoreObservableScenario getUserScenario() {
		return new UserScenario(mApi, mApp, mTokenProvider, mPreferences);
	}

	@Override
	public CoreObservableScenario getSellerPreferencesScenario() {
		return new SellerPreferencesScenario(mApi, mApp, mTokenProvider, mPreferences);
	}

	@Override
	public CoreObservableScenario getCreateNetworkListingScenario() {
		return new NetworkListingCreateScenario(mApi, mApp, mTokenProvider);
	}

	@Override
	public CoreObservableScenario getScheduledcouriersGetAllScenario() {
		// Follows the same pattern as the other scenarios that take no preferences.
		return new ScheduledCouriersScenario(mApi, mApp, mTokenProvider);
	}
}
