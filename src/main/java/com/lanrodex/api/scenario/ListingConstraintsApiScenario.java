/*
 * Wraps the private API boundary, adding only a log tag; all other behaviour is inherited.
 */
package com.lanrodex.api.scenario;

import com.lanrodex.api.boundary.LanrodexApiPrivate;

public class ListingConstraintsApiScenario extends ApiSimpleObservableScenario{

	private static final String TAG = "LISTING_CONSTRAINTS_API_SCENARIO";
	
	public ListingConstraintsApiScenario(LanrodexApiPrivate mApiPrivate) {
		super(mApiPrivate);
	}

}
