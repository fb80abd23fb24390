/*
 * Wraps a workflow Constraint, or the ScenarioException raised while producing it, behind the
 * Response interface. Equality is delegated to Utils.compareResponses. toString falls back from
 * the exception to the constraint and then to empty text.
 */
package com.lanrodex.pluginlib.response;

import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.utils.Utils;
import com.lanrodex.pluginlib.workflow.Constraint;

public class ListingConstraintsResponse implements Response<Constraint> {

    private Constraint mResult;
    private ScenarioException mScenarioException;

    public ListingConstraintsResponse() {}

    public ListingConstraintsResponse(Constraint result) {
        mResult = result;
    }

    @Override
    public Constraint getResult() {
        return mResult;
    }

    @Override
    public void setResult(Constraint result) {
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
        // Null is answered here before the cast and the delegation to Utils.
        if(arg == null) return false;
        return Utils.compareResponses(this, (Response)arg);
    }

    @Override
    public String toString()
    {
        if(mScenarioException != null) {
            return mScenarioException.toString();
        }
        else if (mResult != null) {
            return mResult.toString();
        }
        // Returned only when neither an exception nor a constraint has been set.
        return "";
    }
}
