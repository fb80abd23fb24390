/*
 * Holder for a CobrandOptInsList result and a ScenarioException, created only through the implicit
 * no-argument constructor and filled through setters.
 */
package com.lanrodex.api.response;

import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.CobrandOptInsList;
import com.lanrodex.pluginlib.response.Response;

public class CobrandOptInsListResponse implements Response<CobrandOptInsList>
{
    private CobrandOptInsList mResult;
    private ScenarioException mScenarioException;

    public CobrandOptInsList getResult()
    {
        return mResult;
    }

    public void setResult(CobrandOptInsList result)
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
        if (obj == null)
            return false;

        // This check makes any other type compare unequal instead of throwing at the cast below.
        if (!(obj instanceof CobrandOptInsListResponse))
            return false;

        // Only the results are compared, so two responses with equal results are equal even if
        // their exceptions differ, and two null results are equal.
        CobrandOptInsList other = ((CobrandOptInsListResponse) obj).mResult;
        return mResult == null ? other == null : mResult.equals(other);
    }
}
