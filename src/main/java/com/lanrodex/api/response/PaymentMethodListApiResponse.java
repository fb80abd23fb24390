/*
 * Stores a PaymentMethodList result or a ScenarioException for one request, behind the Response
 * getters and setters, with no equality or text form of its own.
 */
package com.lanrodex.api.response;

import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.PaymentMethodList;
import com.lanrodex.pluginlib.response.Response;

public class PaymentMethodListApiResponse implements Response<PaymentMethodList> {

    private PaymentMethodList mResult;

    private ScenarioException mScenarioException;

    public PaymentMethodListApiResponse() {
    }

    /**
     * Sets only the result; the exception stays null until setException is called.
     */
    public PaymentMethodListApiResponse(PaymentMethodList paymentMethodList) {
        mResult = paymentMethodList;
    }

    @Override
    public PaymentMethodList getResult() {
        return mResult;
    }

    @Override
    public void setResult(PaymentMethodList paymentMethodList) {
        mResult = paymentMethodList;
    }

    /**
     * Does not clear the list, so both fields can be non-null at once.
     */
    @Override
    public void setException(ScenarioException exception) {
        mScenarioException = exception;
    }

    @Override
    public ScenarioException getException() {
        return mScenarioException;
    }
}
