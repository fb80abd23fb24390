/*
 * Holds the outcome of one call that yields a PickupList: either the list or a ScenarioException,
 * both null until set. equals compares exceptions first and reaches the lists only when neither
 * side has one. toString follows the same precedence and falls back to a fixed placeholder.
 */
package com.lanrodex.pluginlib.response;

import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.PickupList;

public class PickupListResponse implements Response<PickupList> {

    private PickupList mResult;
    private ScenarioException mScenarioException;

    public PickupListResponse() {}

    public PickupListResponse(PickupList result) {
        mResult = result;
    }

    @Override
    public PickupList getResult() {
        return mResult;
    }

    @Override
    public void setResult(PickupList result) {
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
        // Non-PickupListResponse arguments, null included, fail the instanceof check, which keeps
        // the casts below valid.
        if (!(arg instanceof PickupListResponse)) return false;
        // A set exception alone decides equality; the pickup lists are not looked at.
        if (mScenarioException != null) {
            if (((PickupListResponse)arg).getException() == null) {
                return false;
            }
            return mScenarioException.equals(((PickupListResponse)arg).getException());
        }
        if (((PickupListResponse)arg).getException() != null) {
            return false;
        }
        // No exception on either side here; a null list equals only another null list.
        if (mResult == null) {
            return (((PickupListResponse)arg).getResult() == null);
        }
        if (((PickupListResponse)arg).getResult() == null) {
            return false;
        }
        return mResult.equals(((PickupListResponse)arg).getResult());
    }

    @Override
    public String toString() {
        if (mScenarioException != null)
            return mScenarioException.toString();
        else if (mResult != null)
            return mResult.toString();
        else return "PickupListResponse {}";
    }
}
