/*
 * Holds a bank-transfer payment method and an authority for an update call behind the
 * PaymentBaseRequest accessors. With the no-argument constructor both stay null until the setters
 * are used.
 */
package com.lanrodex.pluginlib.request.vam;

import com.lanrodex.pluginlib.entity.Authority;
import com.lanrodex.pluginlib.model.BasePaymentMethod;
import com.lanrodex.pluginlib.model.PaymentMethodBankTransfer;
import com.lanrodex.pluginlib.request.RequestSource;

public class PaymentUpdateBankTransferRequest implements PaymentBaseRequest {

    private Authority mAuthority;
    private PaymentMethodBankTransfer mPaymentMethod;

    public PaymentUpdateBankTransferRequest() { }

    public PaymentUpdateBankTransferRequest(PaymentMethodBankTransfer paymentMethod, Authority auth) {
        mPaymentMethod = paymentMethod;
        mAuthority = auth;
    }

    @Override
    public BasePaymentMethod getPaymentMethod() { return mPaymentMethod; }

    @Override
    public void setPaymentMethod(BasePaymentMethod paymentMethod) {
        // Only a PaymentMethodBankTransfer or null fits this cast. Other subtypes throw
        // ClassCastException.
        mPaymentMethod = (PaymentMethodBankTransfer) paymentMethod;
    }

    @Override
    public Authority getAuthority() { return mAuthority; }

    @Override
    public void setAuthority(Authority authority) { mAuthority = authority; }

    /**
     * Setting a source has no effect, because this method returns null unconditionally.
     */
    @Override
    public RequestSource getSource() {
        return null;
    }

    @Override
    public void setSource(RequestSource source) { }

}
