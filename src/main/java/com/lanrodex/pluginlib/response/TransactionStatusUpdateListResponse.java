/*
 * Holds a TransactionStatusUpdateList result or a ScenarioException, set through the constructor
 * or the setters. Equality is delegated to Utils.compareResponses, and toString prints the
 * exception first, then the result.
 */
package com.lanrodex.pluginlib.response;

import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.TransactionStatusUpdateList;
import com.lanrodex.pluginlib.utils.Utils;

public class TransactionStatusUpdateListResponse implements Response<TransactionStatusUpdateList>
{
	private ScenarioException mScenarioException;
	private TransactionStatusUpdateList mResult;

	public TransactionStatusUpdateListResponse()
	{
	}

	public TransactionStatusUpdateListResponse(TransactionStatusUpdateList result)
	{
		this.mResult = result;
	}

	@Override
	public TransactionStatusUpdateList getResult()
	{
		return mResult;
	}

	@Override
	public void setResult(TransactionStatusUpdateList result)
	{
		this.mResult = result;
	}

	@Override
	public void setException(ScenarioException exception)
	{
		mScenarioException = exception;
	}

	@Override
	public ScenarioException getException()
	{
		return mScenarioException;
	}

	@Override
	public boolean equals(Object obj)
	{
		// Null compares unequal without calling the helper.
		if (obj == null)
		{
			return false;
		}
		// obj must implement Response, or the cast throws ClassCastException.
		return Utils.compareResponses(this, (Response) obj);
	}

	@Override
	public String toString()
	{
		if (mScenarioException != null)
		{
			return mScenarioException.toString();
		}
		if (mResult != null)
		{
			return mResult.toString();
		}
		// With neither field set this returns null rather than an empty string. Callers that call
		// methods on the text then get a NullPointerException.
		return null;
	}

}
