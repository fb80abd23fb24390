/*
 * Carries a workflow Constraint or a ScenarioException, compares responses by content through
 * Utils.compareResponses, and renders whichever side is set as text.
 */
package com.lanrodex.api.response;

import com.lanrodex.api.util.Utils;
import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.response.Response;
import com.lanrodex.pluginlib.workflow.Constraint;

public class ListingConstraintsApiResponse implements Response<Constraint> {
    /**
     * Public, so it can be assigned directly without going through the constructor or setResult.
     */
    public Constraint mResult;
    private ScenarioException mScenarioException;

    public ListingConstraintsApiResponse() {
    }

    public ListingConstraintsApiResponse(Constraint constraint) {
        mResult = constraint;
    }

    @Override
    public Constraint getResult() {
        return mResult;
    }

    @Override
    public void setResult(Constraint constraint) {
        mResult = constraint;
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
    public boolean equals(Object other) {
        // Rejects null before the cast to Response.
        if (other == null) {
            return false;
        }
        return Utils.compareResponses(this, (Response) other);
    }

    @Override
    public String toString() {
        String str = "";
        // The exception is printed in preference to the result; if both are null the string is
        // empty.
        if (mScenarioException != null) {
           str = mScenarioException.toString();
        } else if (mResult != null) {
            str = mResult.toString();
        }

        return str;
    }
}
