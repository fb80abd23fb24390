/*
 * Stores a GeographyList outcome or a ScenarioException for one call, reached through the Response
 * setters and getters.
 */
package com.lanrodex.api.response;

import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.GeographyList;
import com.lanrodex.pluginlib.response.Response;

public class GeographyListApiResponse implements Response<GeographyList> {

    /**
     * Stays null if the no-argument constructor is used and setResult is never called.
     */
    private GeographyList mResult;

    private ScenarioException mScenarioException;

    public GeographyListApiResponse() {
    }

    public GeographyListApiResponse(GeographyList geographyList) {
        mResult = geographyList;
    }

    @Override
    public GeographyList getResult() {
        return mResult;
    }

    @Override
    public void setResult(GeographyList geographyList) {
        mResult = geographyList;
    }

    /**
     * Independent of mResult: setting an exception does not clear a result already stored.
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
