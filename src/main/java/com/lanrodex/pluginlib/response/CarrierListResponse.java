/*
 * Holds the outcome of one call that yields a CarrierList: either the list or a ScenarioException,
 * each null until set. equals treats the exception as deciding. Results are compared only when
 * neither side carries one, and two null results count as equal. toString follows the same order,
 * printing the exception before the list.
 */
package com.lanrodex.pluginlib.response;

import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.CarrierList;

public class CarrierListResponse implements Response<CarrierList> {

    private CarrierList mResult;
    private ScenarioException mScenarioException;

    public CarrierListResponse() {}

    public CarrierListResponse(CarrierList result) {
        mResult = result;
    }

    @Override
    public CarrierList getResult() {
        return mResult;
    }

    @Override
    public void setResult(CarrierList result) {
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
        if (!(arg instanceof CarrierListResponse)) return false;
        // With an exception present, equality rests solely on the two exceptions; differing
        // carrier lists are ignored.
        if (mScenarioException != null) {
            if (((CarrierListResponse) arg).getException() == null) {
                return false;
            }
            return mScenarioException.equals(((CarrierListResponse)arg).getException());
        }
        if (((CarrierListResponse)arg).getException() != null) {
            return false;
        }
        if (mResult == null) {
            return (((CarrierListResponse)arg).getResult() == null);
        }
        if (((CarrierListResponse)arg).getResult() == null) {
            return false;
        }
        return mResult.equals(((CarrierListResponse) arg).getResult());
    }

    @Override
    public String toString() {
        if (mScenarioException != null) {
            return mScenarioException.toString();
        }
        // A missing list prints as "null" through String.valueOf.
        return String.valueOf(mResult);
    }
}
