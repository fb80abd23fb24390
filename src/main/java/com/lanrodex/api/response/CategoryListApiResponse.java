/*
 * Holder for a CategoryList result and a ScenarioException. equals compares the two results and
 * then the two exceptions, handling null at each step, and toString is not overridden.
 */
package com.lanrodex.api.response;

import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.CategoryList;
import com.lanrodex.pluginlib.response.Response;

public class CategoryListApiResponse implements Response<CategoryList>
{
    private CategoryList mResult;
    private ScenarioException mScenarioException;

    public CategoryListApiResponse()
    {

    }

    public CategoryListApiResponse(CategoryList result)
    {
        mResult = result;
    }

    public CategoryList getResult()
    {
        return mResult;
    }

    public void setResult(CategoryList result)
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
        // Any non-null obj that is not a CategoryListApiResponse throws ClassCastException at the
        // casts below.
        if (obj == null)
            return false;

        // For example, two responses with null results return true here even if only one holds an
        // exception, because the exception checks below are skipped.
        if ((getResult() == null) && (((CategoryListApiResponse) obj).getResult() == null))
        {
            return true;
        }
        else if ((getResult() == null) && (((CategoryListApiResponse) obj).getResult() != null))
        {
            return false;
        }
        else if ((getResult() != null) && (((CategoryListApiResponse) obj).getResult() == null))
        {
            return false;
        }
        else if (!getResult().equals(((CategoryListApiResponse) obj).getResult()))
        {
            return false;
        }

        // Exceptions are compared only after the results were found non-null and equal, and a null
        // on just one side makes the responses unequal.
        if ((getException() == null) && (((CategoryListApiResponse) obj).getException() == null))
        {
            return true;
        }
        else if ((getException() != null) && (((CategoryListApiResponse) obj).getException() == null))
        {
            return false;
        }
        else if ((getException() == null) && (((CategoryListApiResponse) obj).getException() != null))
        {
            return false;
        }

        // Both sides hold an exception at this point, so its equals gives the answer.
        return getException().equals(((CategoryListApiResponse) obj).getException());
    }
}
