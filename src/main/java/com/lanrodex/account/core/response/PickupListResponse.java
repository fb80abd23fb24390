/*
 * Carries the outcome of a pickup list request: a PickupList result, a ScenarioException, or both,
 * accessed through the Response interface. The setters are independent, so setting one leaves the
 * other as it was. equals and toString check the exception first and consult the result only when
 * no exception is held. A response built with the no-argument constructor starts with both fields
 * null.
 */
package com.lanrodex.account.core.response;

import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.PickupList;
import com.lanrodex.pluginlib.response.Response;

public class PickupListResponse implements Response<PickupList> {
    private ScenarioException mScenarioException;
    private PickupList mResult;

    public PickupListResponse() { }

    /**
     * Sets only the result; the exception stays null until setException is called.
     */
    public PickupListResponse(PickupList result) {
        this.mResult = result;
    }

    @Override
    public PickupList getResult() {
        return mResult;
    }

    @Override
    public void setResult(PickupList result) {
        this.mResult = result;
    }

    @Override
    public void setException(ScenarioException exception) {
        this.mScenarioException = exception;
        
    }

    @Override
    public ScenarioException getException() {
        return mScenarioException;
    }

    /**
     * When this response holds an exception, equality depends only on the exceptions and the
     * results are ignored. Otherwise the other must hold no exception and both results must be
     * null or equal.
     */
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof PickupListResponse)) {
            return false;
        }

        if (this.mScenarioException != null) {
            if (((PickupListResponse)object).getException() == null) {
                return false;
            }
            else {
                return this.mScenarioException.equals(((PickupListResponse)object).getException());
            }
        }

        if (((PickupListResponse)object).getException() != null) {
            return false;
        }

        if (this.mResult == null) {
            return ((PickupListResponse)object).getResult() == null;
        }

        if(((PickupListResponse)object).getResult() == null) {
            return false;
        }

        return this.mResult.equals(((PickupListResponse)object).getResult());
    }

    @Override
    public String toString() {
        // With an exception held, its text is returned and the result is not shown; a null result
        // with no exception prints as "null".
        if (mScenarioException != null) {
            return mScenarioException.toString();
        }
        return String.valueOf(mResult);
    }

}
