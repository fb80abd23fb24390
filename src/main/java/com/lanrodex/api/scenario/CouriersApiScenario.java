/*
 * Wraps the private API boundary; all behaviour comes from ApiSimpleObservableScenario.
 */
package com.lanrodex.api.scenario;

import com.lanrodex.api.boundary.LanrodexApiPrivate;

public class CouriersApiScenario extends ApiSimpleObservableScenario {
	
	public CouriersApiScenario(LanrodexApiPrivate mApiPrivate){
		super(mApiPrivate);
	}
}
