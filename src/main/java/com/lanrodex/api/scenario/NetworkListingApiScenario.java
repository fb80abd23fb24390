/*
 * Wraps the private API boundary, adding only a log tag; all other behaviour is inherited from its
 * parent.
 */
package com.lanrodex.api.scenario;

import com.lanrodex.api.boundary.LanrodexApiPrivate;

public class NetworkListingApiScenario extends ApiSimpleObservableScenario {
		
	private static final String TAG = "NETWORK_LISTINGS_API_SCENARIO";
	
	public NetworkListingApiScenario(LanrodexApiPrivate mApiPrivate) {
		super(mApiPrivate);
	}

}
