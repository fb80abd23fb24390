/*
 * Wraps a single Country as a Response, with a slot for a ScenarioException when the lookup
 * produces an error instead.
 */
package com.lanrodex.api.response;

import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.Country;
import com.lanrodex.pluginlib.response.Response;

public class CountryApiResponse implements Response<Country> {

    private Country mResult;

    private ScenarioException mScenarioException;

    public CountryApiResponse() {
    }

    /**
     * Sets only the result; the exception stays null.
     */
    public CountryApiResponse(Country result) {
        mResult = result;
    }

    @Override
    public Country getResult() {
        return mResult;
    }

    @Override
    public void setResult(Country result) {
        mResult = result;
    }

    /**
     * Stores the exception without clearing any earlier result, so a later getResult still returns
     * it.
     */
    @Override
    public void setException(ScenarioException exception) {
        mScenarioException = exception;
    }

    @Override
    public ScenarioException getException() {
        return mScenarioException;
    }
}
