/*
 * Holds a Listing result, or a ScenarioException, as a Response with plain getters and setters.
 */
package com.lanrodex.api.response;

import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.Listing;
import com.lanrodex.pluginlib.response.Response;

public class ListingApiResponse implements Response<Listing> {

    /**
     * Public, so code can assign it directly as well as through the constructor or setResult;
     * every route sets the same value that getResult returns.
     */
    public Listing mResult;

    private ScenarioException mScenarioException;

    public ListingApiResponse() {
    }

    public ListingApiResponse(Listing result) {
        mResult = result;
    }

    @Override
    public Listing getResult() {
        return mResult;
    }

    @Override
    public void setResult(Listing result) {
        mResult = result;
    }

    /**
     * Leaves any stored listing in place, so a response can end up holding both.
     */
    @Override
    public void setException(ScenarioException e) {
        mScenarioException = e;
    }

    @Override
    public ScenarioException getException() {
        return mScenarioException;
    }
}
