/*
 * Declares the scenario factories a VAM caller can ask for. On top of the base dispatcher it
 * exposes an Android Context and one method per scenario kind. Every method returns the same
 * CoreObservableScenario type, so callers choose a scenario by which method they call, not by its
 * type. The interface holds no state and sets no call order; how each scenario is built is left to
 * the implementing class.
 */
package com.lanrodex.account.core.scenario;

import android.content.Context;

import com.lanrodex.pluginlib.scenario.CoreObservableScenario;
import com.lanrodex.pluginlib.scenario.ObservableScenarioDispatcher;

/**
 * The {@link ObservableScenarioDispatcher} for the VAM scenarios; each getter returns a new
 * scenario.
 */
public interface ObservableVAMScenarioDispatcher extends ObservableScenarioDispatcher {
	/**
	 * Exposed next to the scenarios; its lifetime is decided by the implementing class.
	 */
	Context getContext();
	CoreObservableScenario getAddressScenario();
	CoreObservableScenario getSellerListingsObservableScenario();
	CoreObservableScenario getTransactionObservableScenario();
	CoreObservableScenario getTransactionStatusObservableScenario();
	CoreObservableScenario selfServiceAction();
	CoreObservableScenario getTransactionDetailsScenario();
	CoreObservableScenario getNetworkListingAggregatesScenario();
	CoreObservableScenario getNetworkListingsScenario();
	/**
	 * Updates, deletes and revaluations return the same type as the reads, so the return type
	 * alone does not tell whether a scenario changes data.
	 */
	CoreObservableScenario updateNetworkListingsScenario();
	CoreObservableScenario deleteNetworkListingScenario();
	CoreObservableScenario revalueNetworkListingPriceScenario();
	CoreObservableScenario getNetworkListingStrategyListScenario();
	CoreObservableScenario getNetworkListingByIdScenario();
	CoreObservableScenario getPushNotificationsScenario();
	CoreObservableScenario getListingsScenario();
	CoreObservableScenario getSellerIncentivesScenario();
	CoreObservableScenario getListingConstraintsScenario();
	CoreObservableScenario getUserScenario();
	CoreObservableScenario getSellerPreferencesScenario();
	CoreObservableScenario getCreateNetworkListingScenario();
	CoreObservableScenario getScheduledcouriersGetAllScenario();
}
