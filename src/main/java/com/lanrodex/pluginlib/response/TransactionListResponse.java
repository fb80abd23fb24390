/*
 * Wraps a TransactionList or a ScenarioException. Equality goes through Utils.compareResponses,
 * and toString shows the exception first.
 */
package com.lanrodex.pluginlib.response;

import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.TransactionList;
import com.lanrodex.pluginlib.utils.Utils;

public class TransactionListResponse implements Response<TransactionList>
{

	private ScenarioException mScenarioException;
	private TransactionList mResult;

	public TransactionListResponse()
	{
	}

	public TransactionListResponse(TransactionList t)
	{
		mResult = t;
	}

	@Override
	public TransactionList getResult()
	{
		return mResult;
	}

	@Override
	public void setResult(TransactionList t)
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

		// Answers null here, before the cast and the helper are reached.
		if (o == null)
			return false;

		// Any argument that is not a Response fails this cast with ClassCastException.
		return Utils.compareResponses(this, (Response) o);

	}

	@Override
	public String toString()
	{
		// An exception set alongside a result hides the result in the text.
		if (mScenarioException != null)
			return mScenarioException.toString();
		if (mResult != null)
			return mResult.toString();

		// An empty string is returned when neither field is set.
		return "";
	}

}
