/*
 * Only hands the private API to ApiSimpleObservableScenario; with no overrides, every request step
 * is inherited from that parent class.
 */
package com.lanrodex.api.scenario;

import com.lanrodex.api.boundary.LanrodexApiPrivate;

/**
 * <p>
 *     Scenario for seller incentives
 * </p>
 */
public class SellerIncentivesApiScenario extends ApiSimpleObservableScenario{
    private static final String TAG = "TRANSACTIONS_API_SCENARIO";

    public SellerIncentivesApiScenario(LanrodexApiPrivate api) {
        super(api);
    }
}
