/*
 * Carries a SellerPreferencesEntity result or a ScenarioException. Equality is delegated to
 * Utils.compareResponses, and toString prefers the result over the exception.
 */
package com.lanrodex.pluginlib.response;

import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.SellerPreferencesEntity;
import com.lanrodex.pluginlib.utils.Utils;

public class SellerPreferencesResponse implements Response<SellerPreferencesEntity>
{

	private ScenarioException mScenarioException;
	private SellerPreferencesEntity mResult;

	public SellerPreferencesResponse()
	{
	}

	public SellerPreferencesResponse(SellerPreferencesEntity t)
	{
		mResult = t;
	}

	@Override
	public SellerPreferencesEntity getResult()
	{
		return mResult;
	}

	@Override
	public void setResult(SellerPreferencesEntity t)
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

		// Returning early keeps null away from the cast and the shared comparer.
		if (o == null)
			return false;

		// The cast needs o to implement Response, and any other type throws ClassCastException.
		return Utils.compareResponses(this, (Response) o);

	}

	@Override
	public String toString()
	{
		// The result is checked before the exception here, unlike in several sibling responses, so
		// if both are set the result's text is shown.
		if (mResult != null)
		{
			return mResult.toString();
		}
		else if (mScenarioException != null)
		{
			return mScenarioException.toString();
		}
		// An empty string is returned when neither field is set.
		return "";

	}

}
