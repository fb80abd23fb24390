/*
 * Wraps an ActionResponseList result or a ScenarioException under the Response interface, and adds
 * an action id that callers set separately. Equality is delegated to Utils.compareResponses, and
 * toString prefers the exception, then the result, then an empty string.
 */
package com.lanrodex.api.response;

import com.lanrodex.api.util.Utils;
import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.ActionResponseList;
import com.lanrodex.pluginlib.response.Response;

public class SelfServiceActionApiResponseList implements Response<ActionResponseList> {

	private ActionResponseList mResult;
	private ScenarioException mException;
	/**
	 * Not read by toString; it stays 0 until setActionId is called.
	 */
	private int mActionId;

	public SelfServiceActionApiResponseList() {
	}

	public SelfServiceActionApiResponseList(ActionResponseList result) {
		mResult = result;
	}


	@Override
	public ActionResponseList getResult() {
		return mResult;
	}

	@Override
	public void setResult(ActionResponseList result) {
		mResult = result;
	}

	@Override
	public void setException(ScenarioException exceptionInstance) {
		mException = exceptionInstance;
	}

	public int getActionId() {
		return mActionId;
	}

	public void setActionId(int actionId) {
		this.mActionId = actionId;
	}

	@Override
	public ScenarioException getException() {

		return mException;
	}

	@Override
	public boolean equals(Object object) {
		// A null argument gives false before the helper is called; any other argument is cast
		// unchecked to Response<ActionResponseList>.
		return object == null ? false : Utils.compareResponses(this, (Response<ActionResponseList>) object);
	}

	@Override
	public String toString() {
		return mException != null ? mException.toString() : (mResult != null ? mResult.toString() : "");
	}

}
