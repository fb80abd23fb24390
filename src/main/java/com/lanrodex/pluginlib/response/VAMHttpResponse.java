/*
 * Wraps HttpResponseData or a ScenarioException. equals requires another VAMHttpResponse and
 * compares exceptions before results. toString checks the result first, so the two methods differ
 * on which field describes a response that holds both.
 */
package com.lanrodex.pluginlib.response;

import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.HttpResponseData;

public class VAMHttpResponse implements Response<HttpResponseData>
{

	private ScenarioException mScenarioException;
	private HttpResponseData mResult;

	public VAMHttpResponse()
	{
	}

	public VAMHttpResponse(HttpResponseData response)
	{
		mResult = response;
	}

	@Override
	public HttpResponseData getResult()
	{
		return mResult;
	}

	@Override
	public void setResult(HttpResponseData t)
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

		// This test is also false for null.
		if (!(o instanceof VAMHttpResponse))
		{
			return false;
		}
		else if (mScenarioException != null)
		{
			if (((VAMHttpResponse) o).getException() == null)
			{
				return false;
			}
			else
			{
				return mScenarioException.equals(((VAMHttpResponse) o).getException());
			}
		}
		else if (((VAMHttpResponse) o).getException() != null)
		{
			// One side failed and the other did not, so the two responses differ.
			return false;
		}

		else if (mResult == null)
		{
			// Both exceptions are null here, so the responses are equal only if both results are
			// null too.
			return ((VAMHttpResponse) o).getResult() == null;
		}

		if (((VAMHttpResponse) o).getResult() == null)
		{
			return false;
		}
		return this.mResult.equals(((VAMHttpResponse) o).getResult());
	}

	@Override
	public String toString()
	{
		// Shows the result text first, then the exception text, and otherwise the fixed
		// placeholder "empty Http Response".
		return this.getResult() != null ? this.getResult().toString()
				: this.getException() != null ? this.getException().toString() : "empty Http Response";
	}

}
