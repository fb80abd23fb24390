/*
 * Carries a SaleList result or a ScenarioException for one call, through the Response getters and
 * setters and with no equality or text form of its own.
 */
package com.lanrodex.api.response;

import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.SaleList;
import com.lanrodex.pluginlib.response.Response;

public class SaleListApiResponse implements Response<SaleList> {

    private SaleList mResult;

    private ScenarioException mScenarioException;

    public SaleListApiResponse() {
    }

    /**
     * Sets only the result; the exception remains null until setException is called.
     */
    public SaleListApiResponse(SaleList result) {
        this.mResult = result;
    }

    @Override
    public SaleList getResult() {
        return mResult;
    }

    @Override
    public void setResult(SaleList result) {
        mResult = result;
    }

    /**
     * Leaves the stored list as it is, so both fields may be set.
     */
    @Override
    public void setException(ScenarioException exception) {
        mScenarioException = exception;
    }

    @Override
    public ScenarioException getException() {
        return mScenarioException;
    }
}
