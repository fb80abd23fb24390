/*
 * Pairs a Transaction result with an optional ScenarioException. Equality is delegated to
 * Utils.compareResponses after a null check, and toString prints the exception first.
 */
package com.lanrodex.pluginlib.response;

import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.Transaction;
import com.lanrodex.pluginlib.utils.Utils;

public class TransactionResponse implements Response<Transaction>
{

	private ScenarioException mScenarioException;
	private Transaction mResult;

	public TransactionResponse()
	{
	}

	public TransactionResponse(Transaction t)
	{
		mResult = t;
	}

	@Override
	public Transaction getResult()
	{
		return mResult;
	}

	@Override
	public void setResult(Transaction t)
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

		// Null is rejected here, before the cast.
		if (o == null)
			return false;

		// o must implement Response, otherwise this raw cast throws ClassCastException.
		return Utils.compareResponses(this, (Response) o);
	}

	@Override
	public String toString()
	{
		// The exception text takes priority. Otherwise String.valueOf prints "null" for a missing
		// result.
		if (mScenarioException != null)
		{
			return mScenarioException.toString();
		}
		else
		{
			return String.valueOf(mResult);
		}
	}

}
