/*
 * Wraps a single Pickup or the ScenarioException from the call that fetched it. Equality is handed
 * to Utils.compareResponses after a null check. toString prints the exception, else the pickup,
 * else a placeholder.
 */
package com.lanrodex.pluginlib.response;

import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.Pickup;
import com.lanrodex.pluginlib.utils.Utils;

public class PickupResponse implements Response<Pickup> {

    private Pickup mResult;
    private ScenarioException mScenarioException;

    public PickupResponse() {}

    public PickupResponse(Pickup result) {
        mResult = result;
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
    public void setException(ScenarioException e) {
        mScenarioException = e;
    }

    @Override
    public ScenarioException getException() {
        return mScenarioException;
    }

    @Override
    public boolean equals(Object arg) {
        // Null returns false here so that Utils only compares two real responses.
        if (arg == null) return false;
        else {
            return Utils.compareResponses(this, (Response)arg);
        }
    }

    @Override
    public String toString() {
        // A response carrying both fields prints just the exception.
        if (mScenarioException != null)
            return mScenarioException.toString();
        else if (mResult != null)
            return mResult.toString();
        else return "PickupResponse {}";
    }
}
