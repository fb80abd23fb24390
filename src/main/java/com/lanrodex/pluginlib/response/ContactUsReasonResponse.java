/*
 * Holds the outcome of one call that yields a ReasonList: either the reasons passed to the
 * constructor or setResult, or a ScenarioException from setException. toString and equals both let
 * a set exception decide before the result is considered.
 */
package com.lanrodex.pluginlib.response;

import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.ReasonList;

public class ContactUsReasonResponse implements Response<ReasonList> {
    private ReasonList mResult;
    private ScenarioException mScenarioException;

    public ContactUsReasonResponse() {}
    public ContactUsReasonResponse(ReasonList reasons) { mResult = reasons; }

    @Override
    public ReasonList getResult() {
        return mResult;
    }

    @Override
    public void setResult(ReasonList result) {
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
    public String toString() {
        if (mScenarioException != null) {
            return mScenarioException.toString();
        }
        // String.valueOf keeps a null ReasonList from throwing and prints "null".
        return String.valueOf(mResult);
    }

    @Override
    public boolean equals(Object arg) {
        // Anything that is not a ContactUsReasonResponse, null included, fails the instanceof
        // check and is unequal. The later casts therefore cannot fail.
        if (!(arg instanceof ContactUsReasonResponse)) return false;
        if (mScenarioException != null) {
            if (((ContactUsReasonResponse) arg).getException() == null) {
                return false;
            }
            return mScenarioException.equals(((ContactUsReasonResponse)arg).getException());
        }
        if (((ContactUsReasonResponse)arg).getException() != null) {
            return false;
        }
        // Neither side has an exception here, so the result decides; null matches only null.
        if (mResult == null) {
            return (((ContactUsReasonResponse)arg).getResult() == null);
        }
        if (((ContactUsReasonResponse)arg).getResult() == null) {
            return false;
        }
        return mResult.equals(((ContactUsReasonResponse) arg).getResult());
    }
}
