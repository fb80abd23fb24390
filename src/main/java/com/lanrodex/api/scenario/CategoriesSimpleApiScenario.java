package com.lanrodex.api.scenario;

import com.lanrodex.api.boundary.LanrodexApiPublic;

/**
 * Takes the public API boundary and adds nothing beyond ApiSimpleObservableScenario; the request
 * names the category call.
 */
public class CategoriesSimpleApiScenario extends ApiSimpleObservableScenario {

	public CategoriesSimpleApiScenario(LanrodexApiPublic apiPublic) {
		super(apiPublic);
	}
}
