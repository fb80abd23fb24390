/*
 * Carries a TransactionList result or a ScenarioException under the Response interface; equality
 * uses Utils.compareResponses, and toString gives the exception, else the list, else "null
 * response".
 */
package com.lanrodex.api.response;

import com.lanrodex.api.util.Utils;
import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.TransactionList;
import com.lanrodex.pluginlib.response.Response;

public class TransactionListApiResponse implements Response<TransactionList> {

	/**
	 * Null until set; toString then falls back to "null response" if no exception is present
	 * either.
	 */
	private TransactionList mResult;
	private ScenarioException mScenarioException;

	public TransactionListApiResponse() {
	}

	public TransactionListApiResponse(TransactionList result) {
		mResult = result;
	}

	@Override
	public TransactionList getResult() {
		return mResult;
	}

	@Override
	public void setResult(TransactionList result) {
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
		// Returns false for null without touching the helper; other objects are cast unchecked to
		// Response<TransactionList>.
		return object == null ? false : Utils.compareResponses(this, (Response<TransactionList>) object);
	}

	@Override
	public String toString() {
		return mScenarioException != null ? mScenarioException.toString() : (mResult != null ? mResult.toString() : "null response");
	}

}
