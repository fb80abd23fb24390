/*
 * Requests the details of one transaction, using the id and manual-refresh flag stored by
 * setValues when getRequest builds the request.
 */
package com.lanrodex.pluginui.controller.vam;

import com.lanrodex.pluginlib.controller.BaseObservableController;
import com.lanrodex.pluginlib.request.AuthRequest;
import com.lanrodex.pluginlib.request.vam.TransactionDetailsRequest;
import com.lanrodex.pluginlib.scenario.CoreObservableScenario;

import javax.inject.Inject;
import javax.inject.Named;

public class TransactionDetailController extends BaseObservableController {
	
	private static final String TAG = "com.lanrodex.sellertool.release.TRANSACTION_DETAIL_CONTROLLER";
	
	private int mTransactionId;
	/**
	 * Both fields default to 0 and false and persist between calls.
	 */
	private boolean mManualRefresh;
	
	@Inject
	public TransactionDetailController(@Named("VAM_TRANSACTION_DETAIL_SCENARIO") CoreObservableScenario scenario) {
		super(scenario);
	}
	
	@Override
	public void setValues(Object... values) {
		// Index 0 must be an Integer id and index 1 a Boolean flag; null or mistyped entries leave
		// the previous value, so setValues(42, null) keeps the old flag.
		for (int i = 0; i < values.length; i++) {
			if (null != values[i]) {
				switch (i) {
				case 0:
					if (values[0] instanceof Integer) {
						mTransactionId = (Integer) values[0];
					}
					break;
					
				case 1: 
					if (values[i] instanceof Boolean) {
						mManualRefresh = (Boolean) values[i];
					}
					break;
				}
			}
		}
	}

	@Override
	protected AuthRequest getRequest() {
		return new TransactionDetailsRequest(mTransactionId, mManualRefresh);
	}
}
