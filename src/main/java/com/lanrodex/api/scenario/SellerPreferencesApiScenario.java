/*
 * Wraps the private API in ApiSimpleObservableScenario without overriding anything, so all request
 * behaviour comes from that parent class.
 */
package com.lanrodex.api.scenario;

import com.lanrodex.api.boundary.LanrodexApiPrivate;

/**
 * <p>
 *     Scenario for seller preferences
 * </p>
 */
public class SellerPreferencesApiScenario extends ApiSimpleObservableScenario {
    private static final String TAG = "SELLER_PREFERENCES_SCENARIO";
    public SellerPreferencesApiScenario(LanrodexApiPrivate apiPrivate) {
        super(apiPrivate);
    }
}
