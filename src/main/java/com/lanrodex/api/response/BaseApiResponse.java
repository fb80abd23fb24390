/*
 * Holds only a ScenarioException with a getter and setter; it does not implement Response and
 * carries no result.
 */
package com.lanrodex.api.response;

import com.lanrodex.pluginlib.exception.ScenarioException;

public class BaseApiResponse
{
	private ScenarioException mScenarioException;
	
    public ScenarioException getException()
    {
        return mScenarioException;
    }

    public void setException(ScenarioException scenarioException)
    {
        this.mScenarioException = scenarioException;
    }
}
