/*
 * Carries a SellerIncentives result or a ScenarioException under the Response interface, compares
 * through Utils.compareResponses, and prints the exception when set, then the result, else "null
 * response".
 */
package com.lanrodex.api.response;

import com.lanrodex.api.util.Utils;
import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.SellerIncentives;
import com.lanrodex.pluginlib.response.Response;

public class SellerIncentivesApiResponse implements Response<SellerIncentives> {
	/**
	 * Public, so code can assign the result directly without setResult; both paths write the same
	 * field that getResult returns.
	 */
	public SellerIncentives mResult;
	private ScenarioException mScenarioException;

	public SellerIncentivesApiResponse() {
	}

	public SellerIncentivesApiResponse(SellerIncentives result) {
		mResult = result;
	}

	@Override
	public SellerIncentives getResult() {
		return mResult;
	}

	@Override
	public void setResult(SellerIncentives result) {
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
		// Null gives false without calling the helper.
		return object == null ? false : Utils.compareResponses(this,
				(com.lanrodex.pluginlib.response.Response<SellerIncentives>) object);
	}

	@Override
	public String toString() {
		return mScenarioException != null ? mScenarioException.toString() : (mResult != null ? mResult.toString() : "null response");
	}

}
