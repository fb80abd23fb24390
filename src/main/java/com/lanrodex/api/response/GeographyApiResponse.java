/*
 * Response wrapper for a single Geography value plus a ScenarioException, with plain field access
 * and no equals or toString of its own, so Object's identity-based versions apply.
 */
package com.lanrodex.api.response;

import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.Geography;
import com.lanrodex.pluginlib.response.Response;

public class GeographyApiResponse implements Response<Geography> {

    private Geography mResult;

    private ScenarioException mScenarioException;

    public GeographyApiResponse() {
    }

    public GeographyApiResponse(Geography geography) {
        this.mResult = geography;
    }

    @Override
    public Geography getResult() {
        return mResult;
    }

    /**
     * Replaces any earlier result; the exception field is left as it was.
     */
    @Override
    public void setResult(Geography geography) {
        mResult = geography;
    }

    @Override
    public void setException(ScenarioException exception) {
        mScenarioException = exception;
    }

    @Override
    public ScenarioException getException() {
        return mScenarioException;
    }
}
