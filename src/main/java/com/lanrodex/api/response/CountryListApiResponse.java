/*
 * Pairs a CountryList result with an optional ScenarioException behind the Response interface;
 * each accessor reads or writes one field directly, with no checks.
 */
package com.lanrodex.api.response;

import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.CountryList;
import com.lanrodex.pluginlib.response.Response;

public class CountryListApiResponse implements Response<CountryList> {

    private CountryList mResult;
    private ScenarioException mScenarioException;

    public CountryListApiResponse() {
    }

    /**
     * The parameter has the same name as the field, so the this. prefix is needed to assign the
     * field rather than the parameter itself.
     */
    public CountryListApiResponse(CountryList mResult) {
        this.mResult = mResult;
    }

    @Override
    public CountryList getResult() {
        return mResult;
    }

    @Override
    public void setResult(CountryList result) {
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
