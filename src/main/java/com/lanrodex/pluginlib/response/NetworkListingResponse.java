package com.lanrodex.pluginlib.response;

import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.NetworkListing;
import com.lanrodex.pluginlib.utils.Utils;

/**
 * Wraps a NetworkListing result. Like HttpResponse, it can be built with a result and an exception
 * together.
 */
public class NetworkListingResponse implements Response<NetworkListing> {

    private NetworkListing mResult;
    private ScenarioException mScenarioException;

    public NetworkListingResponse() {}

    public NetworkListingResponse(NetworkListing result)
    {
        mResult = result;
    }

    /**
     * Both arguments may be non-null at once, and neither is checked.
     */
    public NetworkListingResponse(NetworkListing result, ScenarioException scenarioException)
    {
        mResult = result;
        mScenarioException = scenarioException;
    }

    /**
     * Gets the data returned in the response.
     *
     * @return Data returned in the response.
     */
    public NetworkListing getResult() {
        return mResult;
    }

    /**
     * Sets the data returned in the response.
     *
     * @param result Data returned in the response.
     */
    public void setResult(NetworkListing result) {
        mResult = result;
    }

    /**
     * Sets the exception that occurred during call.
     *
     * @param e Exception that occurred during call.
     */
    public void setException(ScenarioException e) {
        mScenarioException = e;
    }

    /**
     * Gets the exception that occurred during call.
     *
     * @return Exception that occurred during call.
     */
    public ScenarioException getException() {
        return mScenarioException;
    }

    @Override
    public String toString()
    {
        // Only the result is printed here, so a set exception never appears in this text.
        if (mResult != null){
            return "NetworkListingResponse:" + mResult.toString();
        }
        // With no result the text is "NetworkListingResponse: null". It has a space after the
        // colon, which the non-null form lacks.
        return "NetworkListingResponse: " + "null";
    }

    @Override
    public boolean equals(Object arg) {
        // Equality is delegated to Utils.compareResponses after the null check.
        if(arg == null)
            return false;

        else return Utils.compareResponses(this, (Response)arg);

    }

}
