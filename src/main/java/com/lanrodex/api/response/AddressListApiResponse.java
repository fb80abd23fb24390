/*
 * Holder for an AddressList result and a ScenarioException, both mutable through setters, with
 * equality delegated to Utils.compareResponses. It does not override toString.
 */
package com.lanrodex.api.response;

import com.lanrodex.api.util.Utils;
import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.AddressList;
import com.lanrodex.pluginlib.response.Response;

public class AddressListApiResponse implements Response<AddressList>
{
    private AddressList mResult;
    private ScenarioException mScenarioException;

    public AddressListApiResponse()
    {

    }

    /**
     * Stores the list by reference and leaves the exception null.
     */
    public AddressListApiResponse(AddressList result)
    {
        mResult = result;
    }

    public AddressList getResult()
    {
        return mResult;
    }

    public void setResult(AddressList result)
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
        // Null returns false before the cast to Response, which throws ClassCastException for any
        // other type.
        if (obj == null)
            return false;

        return Utils.compareResponses(this, (Response<?>) obj);
    }
}
