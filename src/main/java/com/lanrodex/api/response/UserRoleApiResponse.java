/*
 * Carries a UserRoleList result or a ScenarioException under the Response interface, delegating
 * equality to Utils.compareResponses after a null check.
 */
package com.lanrodex.api.response;

import com.lanrodex.api.util.Utils;
import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.UserRoleList;
import com.lanrodex.pluginlib.response.Response;

public class UserRoleApiResponse implements Response<UserRoleList> {

	/**
	 * Set by the one-argument constructor or by setResult.
	 */
	private UserRoleList mResult;
	private ScenarioException mScenarioException;

	public UserRoleApiResponse() {
	}

	public UserRoleApiResponse(UserRoleList result) {
		mResult = result;
	}

	@Override
	public UserRoleList getResult() {
		return mResult;
	}

	@Override
	public void setResult(UserRoleList result) {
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
		return object == null ? false : Utils.compareResponses(this, (Response<UserRoleList>) object);
	}

	@Override
	public String toString() {
		// If both fields are set only the exception prints; with neither, the text is "null
		// response" rather than an empty string.
		return mScenarioException != null ? mScenarioException.toString() : (mResult != null ? mResult.toString() : "null response");
	}

}
