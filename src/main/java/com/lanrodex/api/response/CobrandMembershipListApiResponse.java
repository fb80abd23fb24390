/*
 * Mutable holder for a CobrandMembershipList result and a ScenarioException. Without equals or
 * toString overrides, two instances are equal only when they are the same object.
 */
package com.lanrodex.api.response;

import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.CobrandMembershipList;
import com.lanrodex.pluginlib.response.Response;

public class CobrandMembershipListApiResponse implements Response<CobrandMembershipList>
{
    private CobrandMembershipList mResult;
    private ScenarioException mScenarioException;

    public CobrandMembershipListApiResponse()
    {

    }

    /**
     * Stores the list by reference and leaves the exception null until setException is called.
     */
    public CobrandMembershipListApiResponse(CobrandMembershipList result)
    {
        this.mResult = result;
    }

    @Override
    public CobrandMembershipList getResult()
    {
        return mResult;
    }

    @Override
    public void setResult(CobrandMembershipList result)
    {
        this.mResult = result;
    }

    @Override
    public void setException(ScenarioException exception)
    {
        this.mScenarioException = exception;
    }

    @Override
    public ScenarioException getException()
    {
        return mScenarioException;
    }
}
