/*
 * Wraps the public API boundary; all behaviour comes from ApiSimpleObservableScenario.
 */
package com.lanrodex.api.scenario;

import com.lanrodex.api.boundary.LanrodexApiPublic;

public class EventsApiScenario extends ApiSimpleObservableScenario {
	
	public EventsApiScenario(LanrodexApiPublic mApiPublic){
		super(mApiPublic);
	}
}
