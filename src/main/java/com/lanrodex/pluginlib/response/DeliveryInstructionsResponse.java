package com.lanrodex.pluginlib.response;

import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.ActionAddressResponseEntity;

/**
 * Wraps an ActionAddressResponseEntity result, or the ScenarioException raised while producing it.
 */
public class DeliveryInstructionsResponse implements Response<ActionAddressResponseEntity>{

    private ActionAddressResponseEntity mResult;
    private ScenarioException mScenarioException;

    public DeliveryInstructionsResponse() {}

    public DeliveryInstructionsResponse(ActionAddressResponseEntity result) {
        mResult = result;
    }

    /**
     * Gets the data returned in the response.
     *
     * @return Data returned in the response.
     */
    @Override
    public ActionAddressResponseEntity getResult() {
        return mResult;
    }

    /**
     * Sets the data returned in the response.
     *
     * @param result Data returned in the response.
     */
    @Override
    public void setResult(ActionAddressResponseEntity result) {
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
        // Both sides must agree on whether an exception is present before anything else is
        // compared. The cast is to the Response interface, so a different Response type with the
        // same exception or result also matches.
        if (mScenarioException != null && ((Response)arg).getException() == null) return false;
        if (mScenarioException == null && ((Response)arg).getException() != null) return false;
        // When both sides carry exceptions, only the exceptions are compared and the results are
        // ignored.
        if (mScenarioException != null && ((Response)arg).getException() != null) {
            return mScenarioException.equals(((Response) arg).getException());
        }
        if (mResult == null && ((Response)arg).getResult() != null) return false;
        if (mResult != null && ((Response)arg).getResult() == null) return false;
        if (mResult != null && ((Response)arg).getResult() != null) {
            return mResult.equals(((Response)arg).getResult());
        }
        // This is reached only when neither side has an exception and both results are null.
        return true;
    }

    @Override
    public String toString() {
        if (mScenarioException != null)
            return mScenarioException.toString();
        else if (mResult != null)
            return mResult.toString();
        // With neither an exception nor a result, the text is an empty string.
        return new String();
    }
}
