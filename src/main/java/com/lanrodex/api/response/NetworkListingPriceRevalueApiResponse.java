/*
 * Carries a revalued NetworkListing or a ScenarioException; it has only the implicit no-argument
 * constructor, so both fields start null and are filled through the setters.
 */
package com.lanrodex.api.response;

import com.lanrodex.api.util.Utils;
import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.NetworkListing;
import com.lanrodex.pluginlib.response.Response;

public class NetworkListingPriceRevalueApiResponse implements Response<NetworkListing> {

    private NetworkListing mResult;
    private ScenarioException mScenarioException;

    @Override
    public NetworkListing getResult() {
        return mResult;
    }

    @Override
    public void setResult(NetworkListing result) {
        mResult = result;
    }

    @Override
    public void setException(ScenarioException scenarioException) {
        mScenarioException = scenarioException;
    }

    @Override
    public ScenarioException getException() {
        return mScenarioException;
    }

    @Override
    public String toString() {
        // Fallback text for when both fields are null.
        String str = "NetworkListingPriceRevalueApiResponse: null";
        // Result is preferred over the exception, so a response holding both prints the listing.
        if(mResult != null) {
            str = mResult.toString();
        } else if(mScenarioException != null) {
            str = mScenarioException.toString();
        }

        return str;
    }

    @Override
    public boolean equals(Object other) {
        // Null is rejected before the cast to Response.
        if(other == null) {
            return false;
        }

        return Utils.compareResponses(this, (Response) other);
    }
}
