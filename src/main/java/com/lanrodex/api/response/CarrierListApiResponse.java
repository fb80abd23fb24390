/*
 * Holder for a CarrierList result and a ScenarioException. equals goes through
 * Utils.compareResponses, and toString reports the exception ahead of the result.
 */
package com.lanrodex.api.response;

import com.lanrodex.api.util.Utils;
import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.CarrierList;
import com.lanrodex.pluginlib.response.Response;

public class CarrierListApiResponse implements Response<CarrierList>
{

    private CarrierList mResult;
    private ScenarioException mScenarioException;

    public CarrierListApiResponse()
    {

    }

    public CarrierListApiResponse(CarrierList result)
    {
        mResult = result;
    }

    public CarrierList getResult()
    {
        return mResult;
    }

    public void setResult(CarrierList result)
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
        // Guards against null before the unchecked cast to Response, which throws
        // ClassCastException for other types.
        if (obj == null)
            return false;

        return Utils.compareResponses(this, (Response<?>) obj);
    }

    @Override
    public String toString()
    {
        // With both set only the exception is described, and with neither set the fixed text "null
        // response" is returned.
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
