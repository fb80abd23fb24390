/*
 * Hands the private API object unchanged to the ApiSimpleObservableScenario constructor.
 */
package com.lanrodex.api.scenario;

import com.lanrodex.api.boundary.LanrodexApiPrivate;

public class BatchRequestApiScenario extends ApiSimpleObservableScenario {

    public BatchRequestApiScenario(LanrodexApiPrivate apiPrivate) {
        super(apiPrivate);
    }
}
