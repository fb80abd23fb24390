/*
 * Requests the status list for all transactions, tagging the request with the lcid held by the
 * LibConfig singleton. setValues stores a manual-refresh flag, and getRequest builds a fresh
 * request on each call.
 */
package com.lanrodex.pluginui.controller.vam;

import com.lanrodex.pluginlib.controller.BaseObservableController;
import com.lanrodex.pluginlib.request.AuthRequest;
import com.lanrodex.pluginlib.request.RequestSource;
import com.lanrodex.pluginlib.request.vam.TransactionStatusGetAllRequest;
import com.lanrodex.pluginlib.scenario.CoreObservableScenario;
import com.lanrodex.pluginlib.utils.LibConfig;

import javax.inject.Inject;
import javax.inject.Named;

public class TransactionStatusController extends BaseObservableController {
	
	private static final String TAG = "com.lanrodex.sellertool.release.OBSERVABLE_TRANSACTION_STATUS_CONTROLLER";
	
	/**
	 * Defaults to false and keeps its value until setValues supplies another Boolean.
	 */
	private boolean mIsManualRefresh;
	
	/**
	 * The no-argument form relies on the base class default constructor, with no scenario
	 * injected.
	 */
	public TransactionStatusController() {
		super();
	}
	
	@Inject
	public TransactionStatusController(@Named("VAM_TRANSACTION_STATUS_SCENARIO") CoreObservableScenario scenario) {
		super(scenario);
	}
	
	@Override
	public void setValues(Object... values) {
		// Only index 0 is read, and only when it is a Boolean; nulls, other types and later
		// entries are ignored.
		for (int i = 0; i < values.length; i++) {
            if (null != values[i]) {
                switch(i) {
                case 0:
                    if (values[0] instanceof Boolean) { 
                        mIsManualRefresh = (Boolean) values[0];
                    }
                    break;
                
                default:
                    break;
                }
            }
        }

        
	}
	
	@Override
	protected AuthRequest getRequest() {
		AuthRequest request = new TransactionStatusGetAllRequest(LibConfig.instance().getLcid()); 
                request.setSource(mIsManualRefresh ? RequestSource.REFRESH : RequestSource.REFRESH);
                
                return request;
	}
}
