/*
 * Mutable holder for an ActivationEntity result and a ScenarioException, both null until their
 * setters run. It overrides neither equals nor toString, so two instances are equal only when they
 * are the same object.
 */
package com.lanrodex.api.response;

import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.ActivationEntity;
import com.lanrodex.pluginlib.response.Response;

public class ActivationApiResponse implements Response<ActivationEntity>
{
    private ActivationEntity mResult;
    private ScenarioException mScenarioException;

    @Override
    public ActivationEntity getResult()
    {
        return mResult;
    }

    @Override
    public void setResult(ActivationEntity result)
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
