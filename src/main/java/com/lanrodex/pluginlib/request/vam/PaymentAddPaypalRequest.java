/*
 * Pairs a PayPal payment method with the authority for the call behind the PaymentBaseRequest
 * accessors. The no-argument constructor leaves both fields null until setAuthority and
 * setPaymentMethod are called.
 */
package com.lanrodex.pluginlib.request.vam;

import com.lanrodex.pluginlib.entity.Authority;
import com.lanrodex.pluginlib.model.BasePaymentMethod;
import com.lanrodex.pluginlib.model.PaymentMethodPaypal;
import com.lanrodex.pluginlib.request.RequestSource;

public class PaymentAddPaypalRequest implements PaymentBaseRequest {

    private Authority mAuthority;
    private PaymentMethodPaypal mPaymentMethod;

    public PaymentAddPaypalRequest() { }

    public PaymentAddPaypalRequest(PaymentMethodPaypal paypalPaymentMethod, Authority auth) {
        mPaymentMethod = paypalPaymentMethod;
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
        // Only a PaymentMethodPaypal or null is accepted. Any other BasePaymentMethod subtype
        // fails here with ClassCastException.
        mPaymentMethod = (PaymentMethodPaypal) paymentMethod;
    }

    /**
     * The source is never kept, so callers always get null here.
     */
    @Override
    public RequestSource getSource() {
        return null;
    }

    @Override
    public void setSource(RequestSource source) {

    }

    /**
     * Delegates to Object.equals because the class has no other superclass. Two requests are
     * therefore equal only when they are the same instance, even if their fields match.
     */
    @Override
    public boolean equals(Object obj) {
        return super.equals(obj);
    }
}
