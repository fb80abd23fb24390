/*
 * Address scenario with no behaviour of its own: it hands the private API to the simple observable
 * base.
 */
package com.lanrodex.api.scenario;

import com.lanrodex.api.boundary.LanrodexApiPrivate;

public class AddressApiScenario extends ApiSimpleObservableScenario {
    private static final String TAG = "ADDRESS_SCENARIO";

    public AddressApiScenario(LanrodexApiPrivate apiPrivate) {
        super(apiPrivate);
    }
}
