/*
 * Holds one Sale or a ScenarioException as a Response, with each accessor reading or writing a
 * single field directly.
 */
package com.lanrodex.api.response;

import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.Sale;
import com.lanrodex.pluginlib.response.Response;

public class SaleApiResponse implements Response<Sale> {

    private Sale mResult;

    private ScenarioException mScenarioException;

    public SaleApiResponse() {
    }

    /**
     * Only the result is assigned; the exception stays null.
     */
    public SaleApiResponse(Sale result) {
        mResult = result;
    }

    @Override
    public Sale getResult() {
        return mResult;
    }

    @Override
    public void setResult(Sale result) {
        mResult = result;
    }

    @Override
    public void setException(ScenarioException exception) {
        mScenarioException = exception;
    }

    @Override
    public ScenarioException getException() {
        return mScenarioException;
    }
}
