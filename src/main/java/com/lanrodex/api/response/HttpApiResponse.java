/*
 * Wraps HttpResponseData or a ScenarioException and gives the pair content-based equality through
 * Utils.compareResponses, plus a text form built from whichever field is set.
 */
package com.lanrodex.api.response;

import com.lanrodex.api.util.Utils;
import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.HttpResponseData;
import com.lanrodex.pluginlib.response.Response;

public class HttpApiResponse implements Response<HttpResponseData> {

    private HttpResponseData mResult;

    private ScenarioException mScenarioException;

    public HttpApiResponse() {
    }

    public HttpApiResponse(HttpResponseData httpResponseData) {
        mResult = httpResponseData;
    }

    @Override
    public HttpResponseData getResult() {
        return mResult;
    }

    @Override
    public void setResult(HttpResponseData httpResponseData) {
        mResult = httpResponseData;
    }

    @Override
    public void setException(ScenarioException exception) {
        mScenarioException = exception;
    }

    @Override
    public ScenarioException getException() {
        return mScenarioException;
    }

    @Override
    public boolean equals(Object other) {
        // Returns false for null before the cast, so compareResponses always receives a non-null
        // Response as its second argument.
        if (other == null) {
            return false;
        }
        return Utils.compareResponses(this, (Response) other);
    }

    @Override
    public String toString() {
        String result = "";
        // Here the result takes priority over the exception, the reverse of several sibling
        // classes such as ListingListApiResponse; with neither set the string is empty, not null.
        if (mResult != null) {
            result = mResult.toString();
        } else if (mScenarioException != null) {
            result = mScenarioException.toString();
        }

        return result;
    }
}
