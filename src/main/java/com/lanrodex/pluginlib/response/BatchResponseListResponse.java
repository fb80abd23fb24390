/*
 * Wraps either a BatchResponseList result or a ScenarioException from one call, with both fields
 * null until set. equals hands the comparison to Utils.compareResponses. toString prefers the
 * exception, then the result, then a fixed placeholder.
 */
package com.lanrodex.pluginlib.response;

import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.BatchResponseList;
import com.lanrodex.pluginlib.utils.Utils;

public class BatchResponseListResponse implements Response<BatchResponseList> {
    private BatchResponseList mResult;
    private ScenarioException mScenarioException;

    public BatchResponseListResponse() {}

    public BatchResponseListResponse(BatchResponseList result) {
        mResult = result;
    }
    @Override
    public BatchResponseList getResult() {
        return mResult;
    }

    @Override
    public void setResult(BatchResponseList result) {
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
        // A null argument is rejected here, before the cast and the shared comparison in Utils
        // run.
        if(arg == null) return false;
        return Utils.compareResponses(this, (Response) arg);
    }

    @Override
    public String toString() {
        if (mScenarioException != null)
            return mScenarioException.toString();
        else if (mResult != null)
            return mResult.toString();
        else return  "BatchResponseListResponse {}";
    }
}
