/*
 * Models a bank-transfer payment method: seven account fields alongside the payment method type id
 * and billing address id held by BasePaymentMethod. map() extends the base map with one snake_case
 * key per field, each passed through nullCheckString. toString() renders that same map, so the
 * printed keys match the keys map() builds. equals() first defers to the base comparison and then
 * compares the seven fields one by one.
 */
package com.lanrodex.pluginlib.model;

import com.lanrodex.pluginlib.utils.Utils;

import java.util.HashMap;

/** Extends {@link BasePaymentMethod} adding bank transfer fields
  *
  */
public class PaymentMethodBankTransfer extends BasePaymentMethod {

    public String mAccountName;
    public String mSortCode;
    public String mAccountNumber;
    public String mBankName;
    public String mBranchCode;
    public String mBankCity;
    public String mBankCheckDigit;

    /**
     * Unlike the IBAN and PayPal models, the type id is passed in rather than fixed, so this one
     * class takes whatever transfer type the caller names.
     */
    public PaymentMethodBankTransfer(String accountName, String sortCode, String accountNumber, String bankName,
            String branchCode, String bankCity, String bankCheckDigit, int paymentMethodTypeId, int billingAddressId) {
        mAccountName = accountName;
        mSortCode = sortCode;
        mAccountNumber = accountNumber;
        mBankName = bankName;
        mBranchCode = branchCode;
        mBankCity = bankCity;
        mBankCheckDigit = bankCheckDigit;
        mPaymentMethodTypeId = paymentMethodTypeId;
        mBillingAddressId = billingAddressId;
    }

    public String getAccountName() {
        return mAccountName;
    }

    public String getSortCode() {
        return mSortCode;
    }

    public String getAccountNumber() {
        return mAccountNumber;
    }

    public String getBankName() {
        return mBankName;
    }

    public String getBranchCode() {
        return mBranchCode;
    }

    public String getBankCity() {
        return mBankCity;
    }

    public String getBankCheckDigit() {
        return mBankCheckDigit;
    }

    @Override
    protected HashMap<String, Object> map() {
        // Starts from the base map so the shared keys come along; a key put below that matches a
        // base key would overwrite the base value.
        HashMap<String, Object> paymentData = super.map();
        paymentData.put("account_name", nullCheckString(mAccountName));
        paymentData.put("sort_code", nullCheckString(mSortCode));
        paymentData.put("account_number", nullCheckString(mAccountNumber));
        paymentData.put("bank_name", nullCheckString(mBankName));
        paymentData.put("branch_code", nullCheckString(mBranchCode));
        paymentData.put("bank_city", nullCheckString(mBankCity));
        paymentData.put("bank_check_digit", nullCheckString(mBankCheckDigit));
        return paymentData;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // A mismatch in the base fields ends the check before any subclass field is read.
        if (!super.equals(obj)) {
            return false;
        }

        // Fields are compared in declaration order and the first difference returns false, so two
        // objects are equal only if all seven fields match.
        if (!Utils.compareObjects(mAccountName, ((PaymentMethodBankTransfer)obj).mAccountName)) {
            return false;
        }

        if (!Utils.compareObjects(mSortCode, ((PaymentMethodBankTransfer)obj).mSortCode)) {
            return false;
        }

        if (!Utils.compareObjects(mAccountNumber, ((PaymentMethodBankTransfer)obj).mAccountNumber)) {
            return false;
        }

        if (!Utils.compareObjects(mBankName, ((PaymentMethodBankTransfer)obj).mBankName)) {
            return false;
        }

        if (!Utils.compareObjects(mBranchCode, ((PaymentMethodBankTransfer)obj).mBranchCode)) {
            return false;
        }

        if (!Utils.compareObjects(mBankCity, ((PaymentMethodBankTransfer)obj).mBankCity)) {
            return false;
        }

        if (!Utils.compareObjects(mBankCheckDigit, ((PaymentMethodBankTransfer)obj).mBankCheckDigit)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        HashMap<String, Object> map = map();
        StringBuilder sb = new StringBuilder();
        // HashMap gives no fixed key order, so the field order in the text can differ from the put
        // order in map().
        for (String key : map.keySet()) {
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append(key);
            sb.append(": ");
            sb.append(String.valueOf(map.get(key)));
        }
        // The base class text is appended straight after the last field, with no separator.
        sb.append(super.toString());
        return sb.toString();
    }
}
