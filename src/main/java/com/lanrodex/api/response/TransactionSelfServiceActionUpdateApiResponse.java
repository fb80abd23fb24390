/*
 * Holds a TransactionStatusUpdateList result or a ScenarioException behind the Response interface.
 * Either one arrives through the constructor or the setters. Equality is delegated to
 * Utils.compareResponses after a null check, and toString prints the exception's reason in
 * preference to the result.
 */
package com.lanrodex.api.response;

import com.lanrodex.api.util.Utils;
import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.TransactionStatusUpdateList;
import com.lanrodex.pluginlib.response.Response;

public class TransactionSelfServiceActionUpdateApiResponse implements Response<TransactionStatusUpdateList> {

    /**
     * Either the one-argument constructor or setResult supplies it; the no-argument constructor
     * leaves it null.
     */
    private TransactionStatusUpdateList mResult;
    private ScenarioException mScenarioException;

    public TransactionSelfServiceActionUpdateApiResponse() {
    }

    public TransactionSelfServiceActionUpdateApiResponse(TransactionStatusUpdateList result) {
        mResult = result;
    }

    @Override
    public TransactionStatusUpdateList getResult() {
        return mResult;
    }

    @Override
    public void setResult(TransactionStatusUpdateList result) {
        mResult = result;
    }

    @Override
    public void setException(ScenarioException exceptionInstance) {
        mScenarioException = exceptionInstance;
    }

    @Override
    public ScenarioException getException() {
        return mScenarioException;
    }

    @Override
    public boolean equals(Object object) {
        // A null argument returns false; otherwise this instance and the cast argument go to the
        // shared helper in that order.
        return object == null ? false : Utils.compareResponses(this,
                (Response<TransactionStatusUpdateList>) object);
    }

    @Override
    public String toString() {
        // Prints only the exception's reason, not its full toString. With no exception, a null
        // mResult prints as "null".
        return mScenarioException != null ? mScenarioException.getReason() : String.valueOf(mResult);
    }

}
