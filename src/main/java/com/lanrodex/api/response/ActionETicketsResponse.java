/*
 * Response holder that pairs an ActionETicketsEntity result with a ScenarioException. Equality is
 * delegated to Utils.compareResponses, and the text form favours the exception.
 */
package com.lanrodex.api.response;

import com.lanrodex.api.util.Utils;
import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.ActionETicketsEntity;
import com.lanrodex.pluginlib.response.Response;

public class ActionETicketsResponse implements Response<ActionETicketsEntity>
{
    private ActionETicketsEntity mResult;
    private ScenarioException mScenarioException;

    public ActionETicketsResponse()
    {

    }

    public ActionETicketsResponse(ActionETicketsEntity result)
    {
        mResult = result;
    }

    public ActionETicketsEntity getResult()
    {
        return mResult;
    }

    public void setResult(ActionETicketsEntity result)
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
        // A null argument is unequal without calling the helper, and any non-Response argument
        // throws ClassCastException at the cast.
        if (obj == null)
            return false;

        return Utils.compareResponses(this, (Response<?>) obj);
    }

    public String toString()
    {
        // The exception is checked first, so when both are set only the exception's text is
        // returned. With neither set, the result is an empty string.
        if (mScenarioException != null)
        {
            return mScenarioException.toString();
        }
        else if (mResult != null)
        {
            return mResult.toString();
        }

        return "";
    }
}
