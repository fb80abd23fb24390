/*
 * Wraps an ActionTrackShipmentEntity result or a ScenarioException under the Response interface.
 * Callers supply either through the constructor or the setters; equality goes through
 * Utils.compareResponses, and toString shows the exception first, then the result, else an empty
 * string.
 */
package com.lanrodex.api.response;

import com.lanrodex.api.util.Utils;
import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.ActionTrackShipmentEntity;
import com.lanrodex.pluginlib.response.Response;

public class SelfServiceActionTrackShipmentApiResponse implements Response<ActionTrackShipmentEntity> {

	private ActionTrackShipmentEntity mResult;
	private ScenarioException mException;

	public SelfServiceActionTrackShipmentApiResponse() {
	}
	
	public SelfServiceActionTrackShipmentApiResponse(ActionTrackShipmentEntity result) {
		mResult = result;
		this.mException = mException;
	}

	@Override
	public ActionTrackShipmentEntity getResult() {
		return mResult;
	}

	@Override
	public void setResult(ActionTrackShipmentEntity result) {
		mResult = result;
	}

	@Override
	public void setException(ScenarioException exceptionInstance) {
		mException = exceptionInstance;
	}

	@Override
	public ScenarioException getException() {
		return mException;
	}

	@Override
	public boolean equals(Object object) {
		// Null is never equal; any other argument goes to the shared helper with this instance
		// first.
		return object == null ? false : Utils.compareResponses(this, (Response<ActionTrackShipmentEntity>) object);
	}

	@Override
	public String toString() {
		return mException != null ? mException.toString() : (mResult != null ? mResult.toString() : "");
	}

}
