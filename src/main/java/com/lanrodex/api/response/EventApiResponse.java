/*
 * Response holder for one Event: a result field and an exception field, each null until set and
 * reached only through the Response getters and setters.
 */
package com.lanrodex.api.response;

import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.Event;
import com.lanrodex.pluginlib.response.Response;

public class EventApiResponse implements Response<Event> {

    private Event mResult;
    private ScenarioException mScenarioException;

    /**
     * Leaves both fields null; the result or exception must be set afterwards through the setters.
     */
    public EventApiResponse() {
    }

    public EventApiResponse(Event result) {
        mResult = result;
    }

    @Override
    public Event getResult() {
        return mResult;
    }

    @Override
    public void setResult(Event result) {
        mResult = result;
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
