/*
 * Wraps a Pickup or a ScenarioException, with content equality through Utils.compareResponses and
 * a text form that shows the exception if present, else the pickup.
 */
package com.lanrodex.api.response;

import com.lanrodex.api.util.Utils;
import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.Pickup;
import com.lanrodex.pluginlib.response.Response;

public class PickupApiResponse implements Response<Pickup> {

    private Pickup mResult;

    private ScenarioException mScenarioException;

    public PickupApiResponse() {
    }

    public PickupApiResponse(Pickup result) {
        this.mResult = result;
    }

    @Override
    public Pickup getResult() {
        return mResult;
    }

    @Override
    public void setResult(Pickup result) {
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
    public boolean equals(Object object) {
        // Null returns false before the cast to Response.
        if (object == null) return false;
        return Utils.compareResponses(this, (Response) object);
    }

    @Override
    public String toString() {
        // Nested conditional: the exception's text first, then the result's text, else an empty
        // string.
        return mScenarioException != null ? mScenarioException.toString() : mResult != null ? mResult.toString() : "";
    }
}
