package com.lanrodex.pluginlib.response;

import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.LabelCountItemList;
import com.lanrodex.pluginlib.utils.Utils;

/**
 * Wraps a LabelCountItemList result, or the ScenarioException raised for the call.
 * NetworkListingAggregatesResponse carries the same result type.
 */
public class LabelCountListResponse implements Response<LabelCountItemList> {

    private LabelCountItemList mResult;
    private ScenarioException mScenarioException;

    public LabelCountListResponse() {
    }

    public LabelCountListResponse(LabelCountItemList result) {
        mResult = result;
    }

    /**
     * Gets the data returned in the response.
     *
     * @return Data returned in the response.
     */
    @Override
    public LabelCountItemList getResult() {
        return mResult;
    }

    /**
     * Sets the data returned in the response.
     *
     * @param result Data returned in the response.
     */
    @Override
    public void setResult(LabelCountItemList result) {
        mResult = result;
    }

    /**
     * Sets the exception that occurred during call.
     *
     * @param e Exception that occurred during call.
     */
    @Override
    public void setException(ScenarioException e) {
        mScenarioException = e;
    }

    /**
     * Gets the exception that occurred during call.
     *
     * @return Exception that occurred during call.
     */
    @Override
    public ScenarioException getException() {
        return mScenarioException;
    }

    @Override
    public boolean equals(Object arg) {
        // Comparison is delegated to Utils.compareResponses. The arg is only cast to the Response
        // interface.
        if (arg == null) return false;
        else return Utils.compareResponses(this, (Response) arg);
    }

    @Override
    public String toString() {
        // Exception text takes precedence, so the result is printed only when no exception is set.
        if (mScenarioException != null) {
            return mScenarioException.toString();
        } else if (mResult != null) {
            return mResult.toString();
        }
        // Fixed text is returned when both the exception and the result are null.
        return "LabelCountListResponse: null";
    }
}
