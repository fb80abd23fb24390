/*
 * Maps payment methods between the plugin library's BasePaymentMethod subclasses and this
 * Gson-serialized request form, in both directions. The static convertPaymentFromVAMtoAPI picks an
 * API subclass by instanceof on the model, and convert does the same on this object to go back.
 * Both use the same fallthrough: anything that is not PayPal or IBAN is cast to the bank-transfer
 * type. The type id and billing address id live here and are shared by every subclass, so each
 * subclass adds only its own account fields.
 */
package com.lanrodex.api.entity.request;

import com.google.gson.annotations.SerializedName;
import com.lanrodex.pluginlib.model.BasePaymentMethod;
import com.lanrodex.pluginlib.model.PaymentMethodBankTransfer;
import com.lanrodex.pluginlib.model.PaymentMethodIban;
import com.lanrodex.pluginlib.model.PaymentMethodPaypal;

abstract public class LanrodexPaymentMethod {

    /**
     * Only the bank-transfer branches pass this value through in either direction; the PayPal
     * constructor fixes it, and the IBAN branches do not pass it at all.
     */
    @SerializedName("PaymentMethodTypeId")
    private int mPaymentMethodTypeId;

    public int getPaymentMethodTypeId() {
        return mPaymentMethodTypeId;
    }

    public void setPaymentMethodTypeId(int paymentMethodTypeId) {
        mPaymentMethodTypeId = paymentMethodTypeId;
    }

    @SerializedName("BillingAddressId")
    private int mBillingAddressId;

    public int getBillingAddressId() {
        return mBillingAddressId;
    }

    public void setBillingAddressId(int billingAddressId) {
        mBillingAddressId = billingAddressId;
    }

    /**
     * The input must be a PayPal, IBAN or bank-transfer model. Any other subclass fails the final
     * cast with ClassCastException. A null input skips both instanceof tests and then throws
     * NullPointerException on its first getter.
     */
    public static LanrodexPaymentMethod convertPaymentFromVAMtoAPI(BasePaymentMethod paymentMethod) {

        // The PayPal and IBAN branches pass only their own fields and the billing address id, so
        // the type id comes from the subclass constructor rather than from the model.
        if (paymentMethod instanceof PaymentMethodPaypal) {
            return new LanrodexPaypalPaymentMethod(((PaymentMethodPaypal) paymentMethod).getUserName(), paymentMethod.getBillingAddressId());
        } else if (paymentMethod instanceof PaymentMethodIban) {
            return new LanrodexIbanPaymentMethod(((PaymentMethodIban) paymentMethod).getAccountName(),
                    ((PaymentMethodIban) paymentMethod).getAccountNumber(), ((PaymentMethodIban) paymentMethod).getSwiftNumber(), paymentMethod.getBillingAddressId());
        } else {
            // A bank transfer copies all seven account fields and also the model's type id, so
            // that id survives the round trip through convert.
            return new LanrodexBankTransferPaymentMethod(((PaymentMethodBankTransfer) paymentMethod).getAccountName(),
                    ((PaymentMethodBankTransfer) paymentMethod).getSortCode(),
                    ((PaymentMethodBankTransfer) paymentMethod).getAccountNumber(),
                    ((PaymentMethodBankTransfer) paymentMethod).getBankName(),
                    ((PaymentMethodBankTransfer) paymentMethod).getBranchCode(),
                    ((PaymentMethodBankTransfer) paymentMethod).getBankCity(),
                    ((PaymentMethodBankTransfer) paymentMethod).getBankCheckDigit(),
                    paymentMethod.getPaymentMethodTypeId(),
                    paymentMethod.getBillingAddressId());
        }
    }

    /**
     * Reverse of convertPaymentFromVAMtoAPI. Any subclass other than PayPal or IBAN must be
     * LanrodexBankTransferPaymentMethod or the cast throws.
     */
    public BasePaymentMethod convert() {

        // This mirrors the static factory. The PayPal and IBAN model constructors receive the
        // billing address id but not mPaymentMethodTypeId.
        if (this instanceof LanrodexPaypalPaymentMethod) {
            return new PaymentMethodPaypal(((LanrodexPaypalPaymentMethod) this).getUserName(), mBillingAddressId);
        } else if (this instanceof LanrodexIbanPaymentMethod) {
            return new PaymentMethodIban(((LanrodexIbanPaymentMethod) this).getAccountName(),
                    ((LanrodexIbanPaymentMethod) this).getAccountNumber(), ((LanrodexIbanPaymentMethod) this).getSwiftNumber(), mBillingAddressId);
        } else {
            // This is the only branch that hands mPaymentMethodTypeId back to the model.
            return new PaymentMethodBankTransfer(((LanrodexBankTransferPaymentMethod) this).getAccountName(), ((LanrodexBankTransferPaymentMethod) this).getSortCode(),
                    ((LanrodexBankTransferPaymentMethod) this).getAccountNumber(), ((LanrodexBankTransferPaymentMethod) this).getBankName(),
                    ((LanrodexBankTransferPaymentMethod) this).getBranchCode(), ((LanrodexBankTransferPaymentMethod) this).getBankCity(),
                    ((LanrodexBankTransferPaymentMethod) this).getBankCheckDigit(), mPaymentMethodTypeId,
                    mBillingAddressId);
        }
    }
}
