package com.lanrodex.pluginlib.response;

import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.ActionResponseEntity;
import com.lanrodex.pluginlib.utils.Utils;

/**
 * Wraps a single ActionResponseEntity result, or the ScenarioException raised for the call.
 * ActionResponseList is carried by SelfServiceActionListResponse.
 */
public class SelfServiceActionResponse implements Response<ActionResponseEntity> {

    private ActionResponseEntity mResult;
    private ScenarioException mScenarioException;

    public SelfServiceActionResponse() {
    }

    public SelfServiceActionResponse(ActionResponseEntity result) {
        mResult = result;
    }

    /**
     * Gets the data returned in the response.
     *
     * @return Data returned in the response.
     */
    @Override
    public ActionResponseEntity getResult() {
        return mResult;
    }

    /**
     * Sets the data returned in the response.
     *
     * @param result Data returned in the response.
     */
    @Override
    public void setResult(ActionResponseEntity result) {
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
        if (arg == null) return false;
        else {
            // Delegates to Utils.compareResponses, passing arg as any Response implementation.
            return Utils.compareResponses(this, (Response)arg);
        }
    }

    @Override
    public String toString() {
        // Exception text takes precedence over the result, so the result is printed only when no
        // exception is set.
        if (mScenarioException != null) {
            return mScenarioException.toString();
        } else if (mResult != null) {
            return mResult.toString();
        }
        // With neither an exception nor a result, the text is an empty string.
        return "";
    }
}
