/*
 * Passes the private API to ApiSimpleObservableScenario and adds no overrides, so all its request
 * behaviour is inherited from that parent.
 */
package com.lanrodex.api.scenario;

import com.lanrodex.api.boundary.LanrodexApiPrivate;

public class SelfServiceTransactionActionScenario extends ApiSimpleObservableScenario{
    private static final String TAG = "SELF_SERVICE_TRANSACTION_ACTIONS";

    public SelfServiceTransactionActionScenario(LanrodexApiPrivate api) {
        super(api);
    }
}
