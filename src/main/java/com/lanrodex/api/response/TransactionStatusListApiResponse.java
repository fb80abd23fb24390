/*
 * Holds a TransactionStatusList result or a ScenarioException behind the Response interface and,
 * unlike most sibling responses, compares them itself instead of through a shared helper. toString
 * prints the exception, else the result, else Object's default class-and-hash form.
 */
package com.lanrodex.api.response;

import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.TransactionStatusList;
import com.lanrodex.pluginlib.response.Response;

public class TransactionStatusListApiResponse
		implements Response<TransactionStatusList> {

	/**
	 * Public; equals reads it directly on both instances.
	 */
	public TransactionStatusList mResult;
	private ScenarioException mScenarioException;

	public TransactionStatusListApiResponse() {
	}

	public TransactionStatusListApiResponse(TransactionStatusList result) {
		mResult = result;
	}

	@Override
	public TransactionStatusList getResult() {
		return mResult;
	}

	@Override
	public void setResult(TransactionStatusList result) {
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
	public String toString() {
		return mScenarioException != null ? mScenarioException.toString() : mResult != null ? mResult.toString() : super.toString();
	}

	// Compares results when both are set, otherwise the exceptions
	@Override
	public boolean equals(Object object) {
		// When both results are set they decide, and otherwise two set exceptions decide. If only
		// one side has an exception the answer is false. With no exception on either side, the
		// instances are equal only when both results are null, so one result set and the other
		// null gives false. The argument must be a TransactionStatusListApiResponse.
		return mResult != null && ((TransactionStatusListApiResponse) object).mResult != null
				? mResult.equals(((TransactionStatusListApiResponse) object).mResult)
				: (mScenarioException != null && ((TransactionStatusListApiResponse) object).mScenarioException != null
						? mScenarioException.equals(((TransactionStatusListApiResponse) object).mScenarioException)
						:
				(
				( mScenarioException != null && ((TransactionStatusListApiResponse) object).mScenarioException == null) 
				?
				false
						:
				(mScenarioException == null && ((TransactionStatusListApiResponse) object).mScenarioException != null)
						? false
						: (mResult == null && ((TransactionStatusListApiResponse) object).mResult != null)
								? false
								: mResult == null || ((TransactionStatusListApiResponse) object).mResult != null));
	}
}
