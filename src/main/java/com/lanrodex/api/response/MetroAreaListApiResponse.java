/*
 * Holds a MetroAreaList result or a ScenarioException for one request; each field is read and
 * written directly, with no validation.
 */
package com.lanrodex.api.response;

import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.MetroAreaList;
import com.lanrodex.pluginlib.response.Response;

public class MetroAreaListApiResponse implements Response<MetroAreaList> {

    /**
     * Null until set, and getResult then returns null rather than an empty list.
     */
    private MetroAreaList mResult;

    private ScenarioException mScenarioException;

    public MetroAreaListApiResponse() {
    }

    public MetroAreaListApiResponse(MetroAreaList metroAreaList) {
        mResult = metroAreaList;
    }

    @Override
    public MetroAreaList getResult() {
        return mResult;
    }

    @Override
    public void setResult(MetroAreaList metroAreaList) {
        mResult = metroAreaList;
    }

    /**
     * Overwrites any earlier exception and leaves the result as it was.
     */
    @Override
    public void setException(ScenarioException scenarioException) {
        mScenarioException = scenarioException;
    }

    @Override
    public ScenarioException getException() {
        return mScenarioException;
    }
}
