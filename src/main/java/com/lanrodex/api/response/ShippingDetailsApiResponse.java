/*
 * Holds a ShippingDetails result or a ScenarioException for the Response interface through plain
 * getters and setters.
 */
package com.lanrodex.api.response;

import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.ShippingDetails;
import com.lanrodex.pluginlib.response.Response;

/**
 * Defines no equals or toString, so instances compare by identity and print in Object's default
 * form, unlike most sibling responses.
 */
public class ShippingDetailsApiResponse implements Response<ShippingDetails> {

	private ShippingDetails mResult;
	private ScenarioException mScenarioException;

	public ShippingDetailsApiResponse() {
	}

	public ShippingDetailsApiResponse(ShippingDetails result) {
		mResult = result;
	}

	@Override
	public ShippingDetails getResult() {
		return mResult;
	}

	@Override
	public void setResult(ShippingDetails result) {
		mResult = result;
	}

	@Override
	public void setException(ScenarioException exceptionInstance) {
		mScenarioException = exceptionInstance;
	}

	@Override
	public ScenarioException getException() {
		return mScenarioException;
	}
}
