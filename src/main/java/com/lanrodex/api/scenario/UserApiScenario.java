/*
 * Scenario that can be built from either a public or a private API client. Each constructor passes
 * its client unchanged to ApiSimpleObservableScenario, and the class adds no logic.
 */
package com.lanrodex.api.scenario;

import com.lanrodex.api.boundary.LanrodexApiPrivate;
import com.lanrodex.api.boundary.LanrodexApiPublic;

public class UserApiScenario extends ApiSimpleObservableScenario {

	private static final String TAG = "USER_SCENARIO";

	public UserApiScenario(LanrodexApiPublic apiPublic) {
		super(apiPublic);
	}

	public UserApiScenario(LanrodexApiPrivate apiPrivate) {
		super(apiPrivate);
	}
}
