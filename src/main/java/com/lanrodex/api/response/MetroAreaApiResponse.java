/*
 * Stores one MetroArea or the ScenarioException raised for it, behind the Response getters and
 * setters.
 */
package com.lanrodex.api.response;

import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.MetroArea;
import com.lanrodex.pluginlib.response.Response;

public class MetroAreaApiResponse implements Response<MetroArea> {

    /**
     * Null when the no-argument constructor is used and setResult is never called.
     */
    private MetroArea mResult;

    private ScenarioException mScenarioException;

    public MetroAreaApiResponse() {
    }

    /**
     * Only the result is set here; a later setException adds the exception alongside it.
     */
    public MetroAreaApiResponse(MetroArea metroArea) {
        mResult = metroArea;
    }

    @Override
    public MetroArea getResult() {
        return mResult;
    }

    @Override
    public void setResult(MetroArea metroArea) {
        mResult = metroArea;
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
