/*
 * Holds a VenueList result or a ScenarioException behind the Response interface using plain
 * accessors.
 */
package com.lanrodex.api.response;

import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.VenueList;
import com.lanrodex.pluginlib.response.Response;

/**
 * With no equals override, two instances holding equal lists still compare unequal unless they are
 * the same object.
 */
public class VenueListApiResponse implements Response<VenueList> {

	private VenueList mResult;
	private ScenarioException mScenarioException;

	public VenueListApiResponse() {
	}

	public VenueListApiResponse(VenueList result) {
		mResult = result;
	}

	@Override
	public VenueList getResult() {
		return mResult;
	}

	@Override
	public void setResult(VenueList result) {
		mResult = result;
	}

	@Override
	public void setException(ScenarioException exceptionInstance) {
		mScenarioException = exceptionInstance;
	}

	@Override
	public ScenarioException getException() {
		return mScenarioException;
	}
}
