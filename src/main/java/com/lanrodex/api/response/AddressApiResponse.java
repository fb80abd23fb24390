/*
 * Holder for an Address result and a ScenarioException, with equality delegated to
 * Utils.compareResponses.
 */
package com.lanrodex.api.response;

import com.lanrodex.api.util.Utils;
import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.Address;
import com.lanrodex.pluginlib.response.Response;

public class AddressApiResponse implements Response<Address>
{
    private Address mResult;
    private ScenarioException mScenarioException;

    public AddressApiResponse()
    {

    }

    public AddressApiResponse(Address result)
    {
        mResult = result;
    }

    public Address getResult()
    {
        return mResult;
    }

    public void setResult(Address result)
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
    public String toString()
    {
        String response = "";

        // The result is checked before the exception, so when both are set only the address text
        // is returned. With neither set, the empty string initialised above is returned.
        if (mResult != null)
        {
            response = mResult.toString();
        }
        else if (mScenarioException != null)
        {
            response = mScenarioException.toString();
        }

        return response;
    }

    @Override
    public boolean equals(Object obj)
    {
        // Null is rejected before the cast, and any object that does not implement Response throws
        // ClassCastException.
        if (obj == null)
            return false;

        return Utils.compareResponses(this, (Response<?>) obj);
    }
}
