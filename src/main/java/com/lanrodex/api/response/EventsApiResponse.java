/*
 * Holds an EventList result or a ScenarioException and, unlike the plain holders, defines its own
 * text form and equality. toString prints the events, else the exception, else a fixed
 * placeholder; equals checks the exception first and then the result, treating two nulls as a
 * match at each step.
 */
package com.lanrodex.api.response;

import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.Event;
import com.lanrodex.pluginlib.model.EventList;
import com.lanrodex.pluginlib.response.Response;

public class EventsApiResponse implements Response<EventList> {

    private EventList mResult;
    private ScenarioException mScenarioException;

    public EventsApiResponse() {
    }

    public EventsApiResponse(EventList result) {
        mResult = result;
    }

    @Override
    public EventList getResult() {
        return mResult;
    }

    @Override
    public void setResult(EventList result) {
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

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        // A non-empty list wins over any exception; with two events the output is their two
        // strings joined with no separator between them.
        if(mResult != null && mResult.size() > 0) {
            for (Event event : mResult) {
                sb.append(event.toString());
            }
        } else if(mScenarioException != null) {
            sb.append(mScenarioException.toString());
        } else {
            // Covers a null or empty list with no exception.
            sb.append("Empty result");
        }

        return sb.toString();
    }

    @Override
    public boolean equals(Object object) {
        if(object == null) {
            return false;
        }

        // The exceptions must both be null or be equal before the results are looked at; any
        // mismatch returns false at once.
        if (mScenarioException != null) {
            if(((Response)object).getException() == null) {
                return false;
            }

            if(!mScenarioException.equals(((Response)object).getException())) {
                return false;
            }
        } else if(((Response)object).getException() != null) {
            return false;
        }

        // Two null results count as equal; one null and one set do not.
        if(mResult == null) {
            return ((Response)object).getResult() == null;
        }

        if(((Response)object).getResult() == null) {
            return false;
        }

        return mResult.equals(((Response)object).getResult());
    }
}
