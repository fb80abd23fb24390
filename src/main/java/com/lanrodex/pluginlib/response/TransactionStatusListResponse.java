/*
 * Wraps a TransactionStatusList or the ScenarioException that replaced it. equals defers to
 * Utils.compareResponses, and toString reports the exception in preference to the result.
 */
package com.lanrodex.pluginlib.response;

import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.TransactionStatusList;
import com.lanrodex.pluginlib.utils.Utils;

public class TransactionStatusListResponse implements Response<TransactionStatusList>
{

	private ScenarioException mScenarioException;
	private TransactionStatusList mResult;

	public TransactionStatusListResponse()
	{
	}

	public TransactionStatusListResponse(TransactionStatusList t)
	{
		mResult = t;
	}

	@Override
	public TransactionStatusList getResult()
	{
		return mResult;
	}

	@Override
	public void setResult(TransactionStatusList t)
	{
		mResult = t;
	}

	@Override
	public void setException(ScenarioException scenarioException)
	{
		mScenarioException = scenarioException;
	}

	@Override
	public ScenarioException getException()
	{
		return mScenarioException;
	}

	@Override
	public boolean equals(Object o)
	{

		// Null is answered here, so the helper is only ever given a non-null Response.
		if (o == null)
		{
			return false;
		}

		// An argument that is not a Response throws ClassCastException at this cast.
		return Utils.compareResponses(this, (Response) o);
	}

	@Override
	public String toString()
	{
		if (mScenarioException != null)
		{
			return mScenarioException.toString();
		}
		else
		{
			// With no exception set, a missing result prints as "null".
			return String.valueOf(mResult);
		}
	}
}
