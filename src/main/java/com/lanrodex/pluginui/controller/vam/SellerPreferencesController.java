/*
 * Requests seller preferences, with setValues choosing whether they come from the remote or the
 * local source.
 */
package com.lanrodex.pluginui.controller.vam;

import com.lanrodex.pluginlib.controller.BaseObservableController;
import com.lanrodex.pluginlib.request.AuthRequest;
import com.lanrodex.pluginlib.request.RequestSource;
import com.lanrodex.pluginlib.request.vam.SellerPreferencesRequest;
import com.lanrodex.pluginlib.scenario.CoreObservableScenario;

import javax.inject.Inject;
import javax.inject.Named;

public class SellerPreferencesController extends BaseObservableController {

	private static final String TAG = "com.lanrodex.sellertool.release.OBSERVABLE_SELLER_PREFERENCES_CONTROLLER";

	/**
	 * The no-argument form relies on the base class default constructor, with no scenario passed.
	 */
	public SellerPreferencesController() {
		super();
	}
	
	@Inject
	public SellerPreferencesController(@Named("VAM_SELLER_PREFERENCES_SCENARIO") CoreObservableScenario scenario) {
		super(scenario);
	}
	
	@Override
	public void setValues(Object... values) {
		// Needs at least one value, since index 0 is read unconditionally; only Boolean true
		// selects REMOTE, while false, null or any other type selects LOCAL.
		if (values[0] instanceof Boolean && ((Boolean)values[0]).booleanValue()) {
			setRequestSource(RequestSource.REMOTE);	
		} else {
		    setRequestSource(RequestSource.LOCAL);
		}
	}

	@Override
	protected AuthRequest getRequest() {
		return new SellerPreferencesRequest();
	}
}
