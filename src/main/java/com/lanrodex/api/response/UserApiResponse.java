/*
 * Carries a User result or a ScenarioException under the Response interface, delegating equality
 * to Utils.compareResponses and printing the exception first, then the user, else "null response".
 */
package com.lanrodex.api.response;

import com.lanrodex.api.util.Utils;
import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.User;
import com.lanrodex.pluginlib.response.Response;

public class UserApiResponse implements Response<User> {
	/**
	 * Null after the no-argument constructor until setResult runs.
	 */
	private User mResult;
	private ScenarioException mScenarioException;

	public UserApiResponse() {
	}

	public UserApiResponse(User result) {
		mResult = result;
	}

	@Override
	public User getResult() {
		return mResult;
	}

	@Override
	public void setResult(User result) {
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

	@Override
	public boolean equals(Object object) {
		// Returns false for null before delegating.
		return object == null ? false : Utils.compareResponses(this, (com.lanrodex.pluginlib.response.Response<User>) object);
	}

	@Override
	public String toString() {
		return mScenarioException != null ? mScenarioException.toString() : (mResult != null ? mResult.toString() : "null response");
	}
}
