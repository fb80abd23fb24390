/*
 * Holds a Venue result or a ScenarioException behind the Response interface through plain getters
 * and setters.
 */
package com.lanrodex.api.response;

import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.Venue;
import com.lanrodex.pluginlib.response.Response;

/**
 * Overrides neither equals nor toString, so comparison is by identity and printing uses Object's
 * default form.
 */
public class VenueApiResponse implements Response<Venue> {

	private Venue mResult;

	private ScenarioException mScenarioException;

	public VenueApiResponse() {
	}

	public VenueApiResponse(Venue result) {
		mResult = result;
	}

	@Override
	public Venue getResult() {
		return mResult;
	}

	@Override
	public void setResult(Venue result) {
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
