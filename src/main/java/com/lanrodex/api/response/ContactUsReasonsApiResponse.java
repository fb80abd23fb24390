/*
 * Carries either a ReasonList result or a ScenarioException for one request, through the Response
 * contract of paired getters and setters.
 */
package com.lanrodex.api.response;

import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.ReasonList;
import com.lanrodex.pluginlib.response.Response;

public class ContactUsReasonsApiResponse implements Response<ReasonList> {

    /**
     * Null until the one-argument constructor or setResult assigns it; setException leaves it
     * untouched, so both fields can be set at once.
     */
    private ReasonList mResult;
    private ScenarioException mScenarioException;

    public ContactUsReasonsApiResponse() {
    }

    public ContactUsReasonsApiResponse(ReasonList result) {
        mResult = result;
    }

    @Override
    public ReasonList getResult() {
        return mResult;
    }

    @Override
    public void setResult(ReasonList result) {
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
