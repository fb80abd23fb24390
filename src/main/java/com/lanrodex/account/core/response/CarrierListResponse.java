/*
 * Holds the outcome of a carrier list request as a CarrierList result, a ScenarioException, or
 * both, read and written through the Response get and set methods. Neither setter clears the other
 * field, so both can be set at once, and equals and toString then give the exception precedence
 * over the result. The no-argument constructor leaves both fields null until a setter is called.
 */
package com.lanrodex.account.core.response;

import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.CarrierList;
import com.lanrodex.pluginlib.response.Response;

public class CarrierListResponse implements Response<CarrierList> {
    /**
     * Null until setException is called; once set, it alone decides equals and toString, whatever
     * mResult holds.
     */
    private ScenarioException mScenarioException;
    private CarrierList mResult;

    public CarrierListResponse() { }

    public CarrierListResponse(CarrierList result) {
        this.mResult = result;
    }

    @Override
    public CarrierList getResult() {
        return mResult;
    }

    @Override
    public void setResult(CarrierList result) {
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
        if (!(object instanceof CarrierListResponse)) {
            return false;
        }

        if (this.mScenarioException != null) {
            if (((CarrierListResponse)object).getException() == null) {
                return false;
            }
            else {
                return this.mScenarioException.equals(((CarrierListResponse) object).getException());
            }
        }

        if (((CarrierListResponse)object).getException() != null) {
            return false;
        }

        if (this.mResult == null) {
            return ((CarrierListResponse)object).getResult() == null;
        }

        if (((CarrierListResponse)object).getResult() == null) {
            return false;
        }

        return this.mResult.equals(((CarrierListResponse)object).getResult());
    }

    @Override
    public String toString() {
        // An exception wins over any result; with neither set, String.valueOf yields the text
        // "null" rather than throwing.
        if (this.mScenarioException != null) {
            return this.mScenarioException.toString();
        }
        return String.valueOf(this.mResult);
    }

}
