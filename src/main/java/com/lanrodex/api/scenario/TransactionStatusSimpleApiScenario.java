/*
 * Scenario built from a private API client that passes it unchanged to ApiSimpleObservableScenario
 * and adds no logic.
 */
package com.lanrodex.api.scenario;

import com.lanrodex.api.boundary.LanrodexApiPrivate;

public class TransactionStatusSimpleApiScenario extends ApiSimpleObservableScenario {

	private static final String TAG = "TRANSACTIONS_SIMPLE_API_SCENARIO";

	public TransactionStatusSimpleApiScenario(LanrodexApiPrivate apiPrivate) {
		super(apiPrivate);
	}
}
