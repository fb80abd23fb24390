package com.lanrodex.pluginlib.response;

import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.HttpResponseData;
import com.lanrodex.pluginlib.utils.Utils;

/**
 * Wraps HttpResponseData. Unlike most responses, it can be built with a result and an exception
 * together.
 */
public class HttpResponse implements Response<HttpResponseData> {

    private HttpResponseData mResult;
    private ScenarioException mScenarioException;

    public HttpResponse() {}

    /**
     * Both arguments may be non-null at once, and neither is checked.
     */
    public HttpResponse(HttpResponseData result, ScenarioException scenarioException) {
        mResult = result;
        mScenarioException = scenarioException;
    }
    public HttpResponse(HttpResponseData result) {
        mResult = result;
    }

    /**
     * Gets the data returned in the response.
     *
     * @return Data returned in the response.
     */
    @Override
    public HttpResponseData getResult() {
        return mResult;
    }

    /**
     * Sets the data returned in the response.
     *
     * @param result Data returned in the response.
     */
    @Override
    public void setResult(HttpResponseData result) {
        mResult = result;
    }

    /**
     * Sets the exception that occurred during call.
     *
     * @param e Exception that occurred during call.
     */
    @Override
    public void setException(ScenarioException e) {
        mScenarioException = e;
    }

    /**
     * Gets the exception that occurred during call.
     *
     * @return Exception that occurred during call.
     */
    @Override
    public ScenarioException getException() {
        return mScenarioException;
    }

    @Override
    public String toString() {
        // Only the result is printed here, so a set exception never appears in this text.
        if (mResult != null) {
            return "HttpResponse:" + mResult.toString();
        }
        // With no result the text is "HttpResponse: null". It has a space after the colon, which
        // the non-null form lacks.
        return "HttpResponse: " + "null";
    }

    @Override
    public boolean equals(Object arg) {
        if (arg == null)
            return false;
        else return Utils.compareResponses(this, (Response)arg);
    }
}
