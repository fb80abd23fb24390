/*
 * Builds self-service action requests for a set of transactions and hands each response to the
 * shared SelfServiceActionHandler. Callers first pass the transaction ids, action id and status id
 * through setValues and may store extra inputs with addExtra. getRequest then forces a remote
 * source and builds the request, which is also kept in the inherited mRequest field. Entering a
 * tracking number gets its own request type, and every other action uses the generic one. On
 * completion the controller unsubscribes itself.
 */
package com.lanrodex.pluginui.controller.vam;

import android.util.Log;

import com.lanrodex.pluginlib.controller.BaseObservableController;
import com.lanrodex.pluginlib.controller.SelfServiceActionHandler;
import com.lanrodex.pluginlib.request.AuthRequest;
import com.lanrodex.pluginlib.request.RequestSource;
import com.lanrodex.pluginlib.request.vam.EnterTrackingNumberRequest;
import com.lanrodex.pluginlib.request.vam.SelfServiceActionRequest;
import com.lanrodex.pluginlib.response.Response;
import com.lanrodex.pluginlib.scenario.CoreObservableScenario;
import com.lanrodex.pluginlib.utils.SelfServiceAction;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

public class SelfServiceActionController extends BaseObservableController {

	private static final String TAG = "SELF SERVICE ACTION CONTROLLER";

	/**
	 * Key under which addExtra stores the tracking number read for the tracking-number action.
	 */
	public static final int ENTER_TRACKING_NUMBER = 1;

	private List<Integer> mTransactionIds;
	private int mActionId;
	private int mSelfServiceStatusId;
	/**
	 * Extra inputs keyed by int; entries stay until overwritten, so a value from an earlier call
	 * is reused.
	 */
	private Map<Integer, Object> valueMap = new HashMap<Integer, Object>();

	@Inject
	public SelfServiceActionController(@Named("VAM_SELF_SERVICE_ACTION_SCENARIO") CoreObservableScenario scenario) {
		super(scenario);
	}

	@Override
	public void setValues(Object... values) {
		// Index 0 is the transaction id list, 1 the action id and 2 the status id; nulls and
		// wrongly typed entries are skipped, leaving earlier values.
		for (int i = 0; i < values.length; i++) {
			if (null != values[i]) {
				switch(i) {
				case 0:
					if (values[0] instanceof List<?>) {
						mTransactionIds = (List<Integer>) values[0];
					}
					break;
				case 1:
					if (values[1] instanceof Integer) {
						mActionId = (Integer) values[1];
					}
					break;
				case 2:
					if (values[2] instanceof Integer) {
						mSelfServiceStatusId = (Integer) values[2];
					}
					break;
				}
				
			}
		}
	}

	public void addExtra(int key, Object value) {
		valueMap.put(key, value);
	}

	@Override
	protected AuthRequest getRequest() {
		setRequestSource(RequestSource.REMOTE);
		return populateRequest();
	}
	
	@Override
    protected void boundaryCompleted() {
        unsubscribeBoundary();
    }
    
    @Override
    protected void boundaryNext(Response response) {
    	// hand the response over to the action handler
    	SelfServiceActionHandler.instance().postActionResponse(response);
        Log.w(TAG, "boundaryNext: response: " + response.toString());
    }
	
	private AuthRequest populateRequest() {
		SelfServiceAction actionType = SelfServiceAction.getAction(mActionId);
		
		switch (actionType) {
		case ENTER_TRACKING_NUMBER:
			mRequest = new EnterTrackingNumberRequest();
			((EnterTrackingNumberRequest) mRequest).setTrackingNumber((String)getMappedValue(ENTER_TRACKING_NUMBER));
			break;
		default:
			mRequest = new SelfServiceActionRequest();
			break;
		}

		((SelfServiceActionRequest) mRequest).setType(actionType);
		((SelfServiceActionRequest) mRequest).setTransactionIds(mTransactionIds);
		((SelfServiceActionRequest) mRequest).setStatusId(mSelfServiceStatusId);
		
		return mRequest;
	}

	private Object getMappedValue(int key) {
		return ((null != valueMap) && valueMap.containsKey(key)) ? valueMap.get(key) : null;
	}
}
