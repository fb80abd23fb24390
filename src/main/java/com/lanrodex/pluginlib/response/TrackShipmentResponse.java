/*
 * Holds an ActionTrackShipmentEntity result or a ScenarioException. equals accepts any Response
 * without requiring the same class. It first matches whether each side has an exception, then
 * compares the exceptions, then matches whether each side has a result, then compares the results.
 */
package com.lanrodex.pluginlib.response;

import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.ActionTrackShipmentEntity;

public class TrackShipmentResponse implements Response<ActionTrackShipmentEntity>
{

	private ScenarioException mScenarioException;
	private ActionTrackShipmentEntity mResult;

	public TrackShipmentResponse()
	{
	}

	public TrackShipmentResponse(ActionTrackShipmentEntity tse)
	{
		mResult = tse;
	}

	@Override
	public ActionTrackShipmentEntity getResult()
	{
		return mResult;
	}

	@Override
	public void setResult(ActionTrackShipmentEntity t)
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
		// Every early exit below returns this false value, and only the final fallthrough returns
		// true.
		boolean retrunVal = false;
		if (o == null)
		{
			return retrunVal;
		}

		// o is cast to Response<?> without a type check, so an argument that is not a Response
		// throws ClassCastException.
		if (mScenarioException != null && ((Response<?>) o).getException() == null)
		{
			return retrunVal;
		}
		else if (mScenarioException == null && ((Response<?>) o).getException() != null)
		{
			return retrunVal;
		}

		// Once both exceptions are set, the results are ignored.
		if (mScenarioException != null && ((Response<?>) o).getException() != null)
		{
			return mScenarioException.equals(((Response<?>) o).getException());
		}

		if (mResult == null && ((Response<?>) o).getResult() != null)
		{
			return retrunVal;
		}
		if (mResult != null && ((Response<?>) o).getResult() == null)
		{
			return retrunVal;
		}

		if (mResult != null && ((Response<?>) o).getResult() != null)
		{
			return mResult.equals(((Response<?>) o).getResult());
		}
		// Reached only when both exceptions and both results are null, so two freshly built
		// instances compare equal.
		return true;
	}

	@Override
	public String toString()
	{
		// The exception takes precedence over the result, and with neither set the empty string is
		// returned.
		String result = "";
		if (mScenarioException != null)
		{
			result = mScenarioException.toString();
		}
		else if (mResult != null)
		{
			result = mResult.toString();
		}
		return result;
	}

}
