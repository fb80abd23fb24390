/*
 * Holds either a SellerListing result or the ScenarioException raised while producing it, set
 * through the constructor or the setters. Comparison and printing both check the exception first.
 */
package com.lanrodex.pluginlib.response;

import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.SellerListing;

public class SellerListingResponse implements Response<SellerListing>
{

	/**
	 * A non-null value marks a failed outcome, and equals and toString then ignore mResult.
	 */
	private ScenarioException mScenarioException;
	private SellerListing mResult;

	public SellerListingResponse()
	{
	}

	public SellerListingResponse(SellerListing t)
	{
		mResult = t;
	}

	@Override
	public SellerListing getResult()
	{
		return mResult;
	}

	@Override
	public void setResult(SellerListing t)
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

		// Both null and objects that are not a SellerListingResponse fail this test.
		if (!(o instanceof SellerListingResponse))
		{
			return false;
		}
		else if (mScenarioException != null)
		{
			if (((SellerListingResponse) o).getException() == null)
			{
				return false;
			}
			else
			{
				// Only the exceptions are compared here, and the results are not looked at.
				return mScenarioException.equals(((SellerListingResponse) o).getException());
			}
		}

		else if (((SellerListingResponse) o).getException() != null)
		{
			return false;
		}
		else if (mResult == null)
		{
			// With both exceptions null, a null result matches only another null result.
			return ((SellerListingResponse) o).getResult() == null;
		}

		if (((SellerListingResponse) o).getResult() == null)
		{
			return false;
		}
		return this.mResult.equals(((SellerListingResponse) o).getResult());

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
			// Prints "null" when neither field is set.
			return String.valueOf(mResult);
		}
	}

}
