/*
 * Mutable holder for a CobrandConfiguration result and a ScenarioException, built empty or from a
 * result. It overrides neither equals nor toString, so instances compare by identity and print in
 * Object's default form.
 */
package com.lanrodex.api.response;

import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.CobrandConfiguration;
import com.lanrodex.pluginlib.response.Response;

public class CobrandConfigurationApiResponse implements Response<CobrandConfiguration>
{
    private CobrandConfiguration mResult;
    private ScenarioException mScenarioException;

    public CobrandConfigurationApiResponse()
    {

    }

    /**
     * The exception stays null; attach one afterwards with setException.
     */
    public CobrandConfigurationApiResponse(CobrandConfiguration result)
    {
        this.mResult = result;
    }

    @Override
    public CobrandConfiguration getResult()
    {
        return mResult;
    }

    @Override
    public void setResult(CobrandConfiguration result)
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
