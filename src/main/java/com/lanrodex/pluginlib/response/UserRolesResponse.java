/*
 * Reports a Boolean outcome or a ScenarioException. The result defaults to false, equality is
 * delegated to Utils.compareResponses, and toString prefers the exception.
 */
package com.lanrodex.pluginlib.response;

import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.utils.Utils;

public class UserRolesResponse implements Response<Boolean>
{

	private ScenarioException mScenarioException;
	/**
	 * Because the field starts as false, the no-argument constructor yields a false result rather
	 * than null.
	 */
	private Boolean mResult = false;

	public UserRolesResponse()
	{
	}

	public UserRolesResponse(boolean result)
	{
		// The primitive argument is autoboxed into the Boolean field.
		mResult = result;
	}

	@Override
	public Boolean getResult()
	{
		return mResult;
	}

	@Override
	public void setResult(Boolean t)
	{
		// This accepts null, which toString then prints as "null".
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
		if (o == null)
			return false;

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
			return String.valueOf(mResult);
		}
	}
}
