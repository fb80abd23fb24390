/*
 * Wraps an ActionResponseEntity or a ScenarioException and also stores an int action id that is
 * outside the Response interface. Equality is delegated to Utils.compareResponses, and toString
 * shows the exception, else the result, else an empty string.
 */
package com.lanrodex.api.response;

import com.lanrodex.api.util.Utils;
import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.ActionResponseEntity;
import com.lanrodex.pluginlib.response.Response;

public class SelfServiceActionApiResponse implements Response<ActionResponseEntity> {

    /**
     * Defaults to 0 until setActionId is called; toString and the Response accessors never read
     * it.
     */
    private int mActionId;

    private ActionResponseEntity mResult;

    private ScenarioException mException;

    public SelfServiceActionApiResponse() {
    }

    public SelfServiceActionApiResponse(ActionResponseEntity result) {
        mResult = result;
    }

    @Override
    public ActionResponseEntity getResult() {
        return mResult;
    }

    @Override
    public void setResult(ActionResponseEntity result) {
        mResult = result;
    }

    @Override
    public void setException(ScenarioException exception) {
        mException = exception;
    }

    public int getActionId() {
        return mActionId;
    }

    public void setActionId(int actionId) {
        mActionId = actionId;
    }

    @Override
    public ScenarioException getException() {
        return mException;
    }

    @Override
    public boolean equals(Object object) {
        // Short-circuits on null, so compareResponses is never called with null.
        return object != null && Utils.compareResponses(this, (Response) object);
    }

    @Override
    public String toString() {
        // If both fields are set, only the exception is printed.
        if (mException != null) {
            return mException.toString();
        } else if (mResult != null) {
            return mResult.toString();
        }

        return "";
    }
}
