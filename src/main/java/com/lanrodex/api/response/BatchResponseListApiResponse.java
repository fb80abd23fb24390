/*
 * Holder for a BatchResponseList result and a ScenarioException. Equality is delegated to
 * Utils.compareResponses, and the text form favours the exception.
 */
package com.lanrodex.api.response;

import com.lanrodex.api.util.Utils;
import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.BatchResponseList;
import com.lanrodex.pluginlib.response.Response;

public class BatchResponseListApiResponse implements Response<BatchResponseList>
{
    private BatchResponseList mResult;
    private ScenarioException mScenarioException;

    public BatchResponseListApiResponse()
    {

    }

    public BatchResponseListApiResponse(BatchResponseList result)
    {
        mResult = result;
    }

    public BatchResponseList getResult()
    {
        return mResult;
    }

    public void setResult(BatchResponseList result)
    {
        this.mResult = result;
    }

    public void setException(ScenarioException exception)
    {
        this.mScenarioException = exception;
    }

    public ScenarioException getException()
    {
        return mScenarioException;
    }

    @Override
    public boolean equals(Object obj)
    {
        // Null returns false before the cast, and any non-Response argument throws
        // ClassCastException.
        if (obj == null)
            return false;

        return Utils.compareResponses(this, (Response<?>) obj);
    }

    @Override
    public String toString()
    {
        // Exception text wins when both are set. When neither is set, the literal "null response"
        // is returned rather than an empty string.
        if (mScenarioException != null)
        {
            return mScenarioException.toString();
        }
        else if (mResult != null)
        {
            return mResult.toString();
        }
        else
        {
            return "null response";
        }
    }
}
