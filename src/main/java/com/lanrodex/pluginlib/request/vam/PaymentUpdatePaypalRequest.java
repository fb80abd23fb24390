/*
 * Holds a PayPal payment method and an authority for an update call behind the PaymentBaseRequest
 * accessors. The no-argument constructor leaves both unset (null).
 */
package com.lanrodex.pluginlib.request.vam;

import com.lanrodex.pluginlib.entity.Authority;
import com.lanrodex.pluginlib.model.BasePaymentMethod;
import com.lanrodex.pluginlib.model.PaymentMethodPaypal;
import com.lanrodex.pluginlib.request.RequestSource;

public class PaymentUpdatePaypalRequest implements PaymentBaseRequest {

    private Authority mAuthority;
    private PaymentMethodPaypal mPaymentMethod;

    public PaymentUpdatePaypalRequest() { }

    public PaymentUpdatePaypalRequest(PaymentMethodPaypal paymentMethod, Authority auth) {
        mPaymentMethod = paymentMethod;
        mAuthority = auth;
    }

    @Override
    public BasePaymentMethod getPaymentMethod() { return mPaymentMethod; }

    @Override
    public void setPaymentMethod(BasePaymentMethod paymentMethod) {
        // Narrows to PaymentMethodPaypal. Any other subtype throws ClassCastException.
        mPaymentMethod = (PaymentMethodPaypal) paymentMethod;
    }

    @Override
    public Authority getAuthority() { return mAuthority; }

    @Override
    public void setAuthority(Authority authority) { mAuthority = authority; }

    /**
     * No source is kept, so the result is null whatever setSource received.
     */
    @Override
    public RequestSource getSource() {
        return null;
    }

    @Override
    public void setSource(RequestSource source) { }

}
