/*
 * Carries a Transaction result or a ScenarioException under the Response interface, delegates
 * equality to Utils.compareResponses, and prints the exception first, then the result, else "null
 * response".
 */
package com.lanrodex.api.response;

import com.lanrodex.api.util.Utils;
import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.Transaction;
import com.lanrodex.pluginlib.response.Response;

public class TransactionApiResponse implements Response<Transaction> {
	/**
	 * Public as well as settable, so direct assignment and setResult both change what getResult
	 * returns.
	 */
	public Transaction mResult;
	private ScenarioException mScenarioException;

	public TransactionApiResponse() {
	}

	public TransactionApiResponse(Transaction result) {
		mResult = result;
	}

	@Override
	public Transaction getResult() {
		return mResult;
	}

	@Override
	public void setResult(Transaction result) {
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
		// Null is rejected before the helper is called.
		return object == null ? false : Utils.compareResponses(this,
				(com.lanrodex.pluginlib.response.Response<Transaction>) object);
	}

	@Override
	public String toString() {
		return mScenarioException != null ? mScenarioException.toString() : (mResult != null ? mResult.toString() : "null response");
	}

}
