/*
 * Holds aggregate label counts as a LabelCountItemList, or the ScenarioException from the call
 * that should have produced them. Both fields start null. Equality goes through
 * Utils.compareResponses, and toString shows the exception, the list, or empty text, in that
 * order.
 */
package com.lanrodex.pluginlib.response;

import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.LabelCountItemList;
import com.lanrodex.pluginlib.utils.Utils;

public class NetworkListingAggregatesResponse implements Response<LabelCountItemList> {

    private LabelCountItemList mResult;
    private ScenarioException mScenarioException;

    public NetworkListingAggregatesResponse() {}

    public NetworkListingAggregatesResponse(LabelCountItemList result) {
        mResult = result;
    }

    @Override
    public LabelCountItemList getResult() {
        return mResult;
    }

    @Override
    public void setResult(LabelCountItemList result) {
        mResult = result;
    }

    @Override
    public void setException(ScenarioException scenarioException) {
        mScenarioException = scenarioException;
    }

    @Override
    public ScenarioException getException() {
        return mScenarioException;
    }

    @Override
    public boolean equals(Object arg) {
        // Null is refused here, so the shared comparison only ever receives a non-null Response.
        if (arg == null) return false;
        return Utils.compareResponses(this, (Response)arg);
    }

    @Override
    public String toString() {
        // An empty string marks a response with neither field set.
        if (mScenarioException != null)
            return mScenarioException.toString();
        else if (mResult != null)
            return mResult.toString();
        else return "";
    }
}
