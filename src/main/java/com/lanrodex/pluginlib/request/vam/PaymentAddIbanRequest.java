/*
 * Pairs an IBAN payment method with the authority for the call and exposes both through the
 * PaymentBaseRequest accessors, so callers can treat it like the other payment requests. The
 * no-argument constructor leaves both fields null until the setters run.
 */
package com.lanrodex.pluginlib.request.vam;

import com.lanrodex.pluginlib.entity.Authority;
import com.lanrodex.pluginlib.model.BasePaymentMethod;
import com.lanrodex.pluginlib.model.PaymentMethodIban;
import com.lanrodex.pluginlib.request.RequestSource;

public class PaymentAddIbanRequest implements PaymentBaseRequest {

    private Authority mAuthority;
    private PaymentMethodIban mPaymentMethod;

    public PaymentAddIbanRequest() { }

    public PaymentAddIbanRequest(PaymentMethodIban ibanPaymentMethod, Authority auth) {
        mPaymentMethod = ibanPaymentMethod;
        mAuthority = auth;
    }

    @Override
    public Authority getAuthority() {
        return mAuthority;
    }

    @Override
    public void setAuthority(Authority authority) {
        mAuthority = authority;
    }

    @Override
    public BasePaymentMethod getPaymentMethod() {
        return mPaymentMethod;
    }

    @Override
    public void setPaymentMethod(BasePaymentMethod paymentMethod) {
        // The cast throws ClassCastException for any BasePaymentMethod that is not a
        // PaymentMethodIban. Null passes the cast and clears the field.
        mPaymentMethod = (PaymentMethodIban) paymentMethod;
    }

    /**
     * No source is stored, so this yields null whatever was passed to setSource.
     */
    @Override
    public RequestSource getSource() {
        return null;
    }

    @Override
    public void setSource(RequestSource source) { }
}
