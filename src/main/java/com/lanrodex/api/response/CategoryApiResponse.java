/*
 * Holder for a Category result and a ScenarioException. Its equals compares results first and
 * exceptions second, and its toString prefers the result.
 */
package com.lanrodex.api.response;

import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.Category;
import com.lanrodex.pluginlib.response.Response;

public class CategoryApiResponse implements Response<Category>
{
    private Category mResult;
    private ScenarioException mScenarioException;

    public CategoryApiResponse()
    {

    }

    public CategoryApiResponse(Category result)
    {
        mResult = result;
    }

    public Category getResult()
    {
        return mResult;
    }

    public void setResult(Category result)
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
    
    public String toString()
    {
        // Result text wins when both are set, and with neither set the empty string is returned.
        if (mResult != null)
        {
            return mResult.toString();
        }
        else if (mScenarioException != null)
        {
            return mScenarioException.toString();
        }

        return "";
    }

    @Override
    public boolean equals(Object obj)
    {
        // obj must be a CategoryApiResponse; any other non-null type throws ClassCastException at
        // the casts below.
        if (obj == null)
            return false;

        // When both results are null this returns true at once, so the exceptions are compared
        // only when both results are non-null and equal.
        if ((getResult() == null) && (((CategoryApiResponse) obj).getResult() == null))
        {
            return true;
        }
        else if ((getResult() == null) && (((CategoryApiResponse) obj).getResult() != null))
        {
            return false;
        }
        else if ((getResult() != null) && (((CategoryApiResponse) obj).getResult() == null))
        {
            return false;
        }
        else if (!getResult().equals(((CategoryApiResponse) obj).getResult()))
        {
            return false;
        }

        // Reached only with equal non-null results. Both exceptions null means equal, and one null
        // means unequal.
        if ((getException() == null) && (((CategoryApiResponse) obj).getException() == null))
        {
            return true;
        }
        else if ((getException() != null) && (((CategoryApiResponse) obj).getException() == null))
        {
            return false;
        }
        else if ((getException() == null) && (((CategoryApiResponse) obj).getException() != null))
        {
            return false;
        }

        // Both exceptions are non-null here, so ScenarioException.equals decides.
        return getException().equals(((CategoryApiResponse) obj).getException());
    }
}
