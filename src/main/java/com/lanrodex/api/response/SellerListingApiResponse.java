/*
 * Carries a SellerListing result or a ScenarioException under the Response interface, with
 * equality delegated to Utils.compareResponses.
 */
package com.lanrodex.api.response;

import com.lanrodex.api.util.Utils;
import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.SellerListing;
import com.lanrodex.pluginlib.response.Response;

public class SellerListingApiResponse implements Response<SellerListing> {
	private SellerListing mResult;
	private ScenarioException mScenarioException;

	public SellerListingApiResponse() {
	}

	public SellerListingApiResponse(SellerListing result) {
		mResult = result;
	}

	@Override
	public SellerListing getResult() {
		return mResult;
	}

	@Override
	public void setResult(SellerListing result) {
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

	@Override
	public boolean equals(Object object) {
		// A null argument gives false.
		return object == null ? false : Utils.compareResponses(this, (com.lanrodex.pluginlib.response.Response<SellerListing>) object);
	}

	@Override
	public String toString() {
		// Unlike the incentive and transaction responses, the result wins over the exception here:
		// if both are set only the result prints, and with neither the string is empty.
		return mResult != null ? mResult.toString() : (mScenarioException != null ? mScenarioException.toString() : "");
	}

}
