/*
 * Wraps the private API boundary and publishes two string constants, LISTING_BY_EVENT and
 * LISTING_BY_ID; behaviour is inherited from ApiSimpleObservableScenario.
 */
package com.lanrodex.api.scenario;

import com.lanrodex.api.boundary.LanrodexApiPrivate;

public class ListingsApiScenario extends ApiSimpleObservableScenario {

	private static final String TAG = "CATEGORY_API_SCENARIO";
	
	public final static String LISTING_BY_EVENT = "listingsByEvent";
	public final static String LISTING_BY_ID = "listingByListingId";
	
	
	public ListingsApiScenario(LanrodexApiPrivate mApiPrivate) {
		super(mApiPrivate);
		
	}

}
