/*
 * Forwards the private API to ApiSimpleObservableScenario and declares no overrides, so the parent
 * class supplies all request handling.
 */
package com.lanrodex.api.scenario;

import com.lanrodex.api.boundary.LanrodexApiPrivate;

/**
 * <p>
 *     Scenario for seller listings
 * </p>
 */
public class SellerListingSimpleApiScenario extends ApiSimpleObservableScenario{
    private static final String TAG = "SELLER_LISTING_SCENARIO";

    public SellerListingSimpleApiScenario(LanrodexApiPrivate api) {
        super(api);
    }
}
