/*
 * Wraps the outcome of an operation that yields a SellerListingList, which is either a result or a
 * ScenarioException, set through the constructor or the setters. equals and toString check the
 * exception before the result, so a set exception decides both comparison and text.
 */
package com.lanrodex.pluginlib.response;

import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.SellerListingList;

public class SellerListingListResponse implements Response<SellerListingList>
{

	/**
	 * When non-null, this takes precedence over mResult in equals and toString.
	 */
	private ScenarioException mScenarioException;
	private SellerListingList mResult;

	public SellerListingListResponse()
	{
	}

	public SellerListingListResponse(SellerListingList t)
	{
		mResult = t;
	}

	@Override
	public SellerListingList getResult()
	{
		return mResult;
	}

	@Override
	public void setResult(SellerListingList t)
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

		// instanceof also rejects null, so no separate null check is needed.
		if (!(o instanceof SellerListingListResponse))
		{
			return false;
		}
		else if (mScenarioException != null)
		{
			if (((SellerListingListResponse) o).getException() == null)
			{
				return false;
			}
			else
			{
				// Two responses with equal exceptions are equal even if their results differ.
				return mScenarioException.equals(((SellerListingListResponse) o).getException());
			}
		}

		else if (((SellerListingListResponse) o).getException() != null)
		{
			return false;
		}
		else if (mResult == null)
		{
			// Both exceptions are null here, so two empty responses compare equal.
			return ((SellerListingListResponse) o).getResult() == null;
		}

		if (((SellerListingListResponse) o).getResult() == null)
		{
			return false;
		}
		return this.mResult.equals(((SellerListingListResponse) o).getResult());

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
			// String.valueOf yields "null" rather than throwing when no result is set.
			return String.valueOf(mResult);
		}
	}

}
