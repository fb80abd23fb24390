/*
 * Scenario that hands its private API client straight to ApiSimpleObservableScenario and defines
 * no behaviour of its own.
 */
package com.lanrodex.api.scenario;

import com.lanrodex.api.boundary.LanrodexApiPrivate;

public class TransactionsSimpleApiScenario extends ApiSimpleObservableScenario {

	private static final String TAG = "TRANSACTIONS_API_SCENARIO";

	public TransactionsSimpleApiScenario(LanrodexApiPrivate apiPrivate) {
		super(apiPrivate);
	}

}
