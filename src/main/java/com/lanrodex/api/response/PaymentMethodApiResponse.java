/*
 * Holds a BasePaymentMethod result or a ScenarioException; because the field has the base type, an
 * instance of any subclass can be stored, and getResult returns it typed as the base.
 */
package com.lanrodex.api.response;

import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.BasePaymentMethod;
import com.lanrodex.pluginlib.response.Response;

public class PaymentMethodApiResponse implements Response<BasePaymentMethod> {

    private BasePaymentMethod mResult;

    private ScenarioException mScenarioException;

    public PaymentMethodApiResponse() {
    }

    public PaymentMethodApiResponse(BasePaymentMethod paymentMethod) {
        this.mResult = paymentMethod;
    }

    @Override
    public BasePaymentMethod getResult() {
        return mResult;
    }

    @Override
    public void setResult(BasePaymentMethod paymentMethod) {
        // Replaces any earlier payment method; the exception field is not changed.
        mResult = paymentMethod;
    }

    @Override
    public void setException(ScenarioException exception) {
        mScenarioException = exception;
    }

    @Override
    public ScenarioException getException() {
        return mScenarioException;
    }
}
