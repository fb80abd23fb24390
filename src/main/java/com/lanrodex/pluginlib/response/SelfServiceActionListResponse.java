/*
 * Carries an ActionResponseList or a ScenarioException from one call, each null until set. equals
 * delegates to Utils.compareResponses. toString checks the exception, then the list, and otherwise
 * returns empty text.
 */
package com.lanrodex.pluginlib.response;

import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.ActionResponseList;
import com.lanrodex.pluginlib.utils.Utils;

public class SelfServiceActionListResponse implements Response<ActionResponseList> {
    private ActionResponseList mResult;
    private ScenarioException mScenarioException;

    public SelfServiceActionListResponse() {}

    public SelfServiceActionListResponse(ActionResponseList result) {
        mResult = result;
    }

    @Override
    public ActionResponseList getResult() {
        return mResult;
    }

    @Override
    public void setResult(ActionResponseList result) {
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
        // A null argument is answered without calling Utils.
        if (arg == null) return false;
        else return Utils.compareResponses(this, (Response) arg);
    }

    @Override
    public String toString() {
        if (mScenarioException != null) {
            return mScenarioException.toString();
        } else if (mResult != null){
            return mResult.toString();
        }
        // Empty text marks a response with neither an exception nor a result.
        return "";
    }
}
