/*
 * Holds an IBAN payment method and an authority for an update call, shared through the
 * PaymentBaseRequest accessors. Both fields are null after the no-argument constructor.
 */
package com.lanrodex.pluginlib.request.vam;

import com.lanrodex.pluginlib.entity.Authority;
import com.lanrodex.pluginlib.model.BasePaymentMethod;
import com.lanrodex.pluginlib.model.PaymentMethodIban;
import com.lanrodex.pluginlib.request.RequestSource;

public class PaymentUpdateIbanRequest implements PaymentBaseRequest {

    private Authority mAuthority;
    private PaymentMethodIban mPaymentMethod;

    public PaymentUpdateIbanRequest() { }

    public PaymentUpdateIbanRequest(PaymentMethodIban paymentMethod, Authority auth) {
        mPaymentMethod = paymentMethod;
        mAuthority = auth;
    }

    @Override
    public BasePaymentMethod getPaymentMethod() { return mPaymentMethod; }

    @Override
    public void setPaymentMethod(BasePaymentMethod paymentMethod) {
        // Any payment method other than a PaymentMethodIban or null fails this cast with
        // ClassCastException.
        mPaymentMethod = (PaymentMethodIban) paymentMethod;
    }

    @Override
    public Authority getAuthority() { return mAuthority; }

    @Override
    public void setAuthority(Authority authority) { mAuthority = authority; }

    /**
     * The source is never recorded, so callers receive null.
     */
    @Override
    public RequestSource getSource() {
        return null;
    }

    @Override
    public void setSource(RequestSource source) { }

}
