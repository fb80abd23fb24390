/*
 * Holds a SellerPreferencesEntity result or a ScenarioException for callers of the Response
 * interface, comparing through Utils.compareResponses and printing the result before the
 * exception.
 */
package com.lanrodex.api.response;

import com.lanrodex.api.util.Utils;
import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.SellerPreferencesEntity;
import com.lanrodex.pluginlib.response.Response;

public class SellerPreferencesApiResponse implements Response<SellerPreferencesEntity> {

	private SellerPreferencesEntity mResult;
	private ScenarioException mScenarioException;

	public SellerPreferencesApiResponse() {
	}

	public SellerPreferencesApiResponse(SellerPreferencesEntity result) {
		mResult = result;
	}

	@Override
	public SellerPreferencesEntity getResult() {
		return mResult;
	}

	@Override
	public void setResult(SellerPreferencesEntity result) {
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
		// A null argument yields false; anything else is cast unchecked to
		// Response<SellerPreferencesEntity> and passed to the helper.
		return object == null ? false : Utils.compareResponses(this, (Response<SellerPreferencesEntity>) object);
	}

	@Override
	public String toString() {
		// With both fields null this prints an empty string.
		return mResult != null ? mResult.toString() : (mScenarioException != null ? mScenarioException.toString() : "");
	}
}
