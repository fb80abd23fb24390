/*
 * Mutable holder for an ActivationEntityList result and a ScenarioException, filled through the
 * result constructor or the setters. It keeps Object's equals, so comparison is by identity.
 */
package com.lanrodex.api.response;

import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.ActivationEntityList;
import com.lanrodex.pluginlib.response.Response;

public class ActivationListApiResponse implements Response<ActivationEntityList>
{
    private ActivationEntityList mResult;
    private ScenarioException mScenarioException;

    public ActivationListApiResponse()
    {

    }

    /**
     * Leaves the exception null until setException is called.
     */
    public ActivationListApiResponse(ActivationEntityList result)
    {
        mResult = result;
    }

    @Override
    public ActivationEntityList getResult()
    {
        return mResult;
    }

    @Override
    public void setResult(ActivationEntityList result)
    {
        mResult = result;
    }

    @Override
    public void setException(ScenarioException scenarioException)
    {
        this.mScenarioException = scenarioException;
    }

    @Override
    public ScenarioException getException()
    {
        return mScenarioException;
    }
}
