/*
 * Holds an authority and a bank-transfer payment method. The authority is null until setAuthority
 * runs. getSource returns null and setSource discards its argument.
 */
package com.lanrodex.pluginlib.request.vam;

import com.lanrodex.pluginlib.entity.Authority;
import com.lanrodex.pluginlib.model.BasePaymentMethod;
import com.lanrodex.pluginlib.model.PaymentMethodBankTransfer;
import com.lanrodex.pluginlib.request.RequestSource;

public class PaymentAddBankTransferRequest implements PaymentBaseRequest
{
    //region Fields

    private Authority mAuthority;
    private PaymentMethodBankTransfer mPaymentMethod;

    //endregion

    //region Constructors

    public PaymentAddBankTransferRequest()
    {
    }

    public PaymentAddBankTransferRequest(PaymentMethodBankTransfer _paymentMethod)
    {
        mPaymentMethod = _paymentMethod;
    }

    //endregion

    // region Accessors

    @Override
    public Authority getAuthority() {
        return mAuthority;
    }

    @Override
    public void setAuthority(Authority authority) {
        this.mAuthority = authority;
    }

    @Override
    public BasePaymentMethod getPaymentMethod() {
        return mPaymentMethod;
    }

    @Override
    public void setPaymentMethod(BasePaymentMethod paymentMethod) {
        // The cast accepts null and PaymentMethodBankTransfer instances. Any other
        // BasePaymentMethod subtype throws ClassCastException at run time.
        this.mPaymentMethod = (PaymentMethodBankTransfer)paymentMethod;
    }

    @Override
    public RequestSource getSource() {
        return null;
    }

    @Override
    public void setSource(RequestSource source) {

    }

    // endregion Accessors
}
