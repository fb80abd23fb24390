/*
 * Holds a LabelCountItem result or a ScenarioException behind the Response interface, with no
 * equals or toString of its own, so instances compare by identity.
 */
package com.lanrodex.api.response;

import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.LabelCountItem;
import com.lanrodex.pluginlib.response.Response;

public class TransactionStatusApiResponse implements Response<LabelCountItem> {

	/**
	 * Public, so it can be assigned directly as well as through setResult.
	 */
	public LabelCountItem mResult;
	private ScenarioException mScenarioException;

	public TransactionStatusApiResponse() {
	}

	public TransactionStatusApiResponse(LabelCountItem result) {
		mResult = result;
	}

	@Override
	public LabelCountItem getResult() {
		return mResult;
	}

	@Override
	public void setResult(LabelCountItem result) {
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
