/*
 * Models an IBAN payment with account name, account number and SWIFT number on top of
 * BasePaymentMethod. The constructor fixes the type id to GlobalConstants.IBAN_PAYMENT_METHOD.
 * map() adds three keys to the base map, toString() prints that map followed by the base text, and
 * equals() checks the base fields before the three added ones.
 */
package com.lanrodex.pluginlib.model;

import com.lanrodex.pluginlib.utils.GlobalConstants;
import com.lanrodex.pluginlib.utils.Utils;

import java.util.HashMap;

/** Extends {@link BasePaymentMethod} adding IBAN specific fields
 *
 *
 */

public class PaymentMethodIban extends BasePaymentMethod {

    public String mAccountName;
    public String mAccountNumber;
    public String mSwiftNumber;

    public PaymentMethodIban(String accountName, String accountNumber, String swiftNumber, int billingAddressId) {
        mAccountName = accountName;
        mAccountNumber = accountNumber;
        mSwiftNumber = swiftNumber;
        mBillingAddressId = billingAddressId;
        // The type is not a constructor argument, so every instance built through this constructor
        // carries the IBAN type id.
        mPaymentMethodTypeId = GlobalConstants.IBAN_PAYMENT_METHOD;
    }

    @Override
    protected HashMap<String, Object> map() {
        // Extends the base map rather than building a new one, so the base keys are sent together
        // with the three IBAN keys.
        HashMap<String, Object> paymentData = super.map();
        paymentData.put("account_name", nullCheckString(mAccountName));
        paymentData.put("account_number", nullCheckString(mAccountNumber));
        paymentData.put("swift_number", nullCheckString(mSwiftNumber));
        return paymentData;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (!super.equals(obj)) {
            return false;
        }

        if (!Utils.compareObjects(mAccountName, ((PaymentMethodIban) obj).mAccountName)) {
            return false;
        }

        if (!Utils.compareObjects(mAccountNumber, ((PaymentMethodIban)obj).mAccountNumber)) {
            return false;
        }

        if (!Utils.compareObjects(mSwiftNumber, ((PaymentMethodIban)obj).mSwiftNumber)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        HashMap<String, Object> map = map();
        StringBuilder sb = new StringBuilder();
        // Keys come out in HashMap iteration order, not in the order they were put, so the printed
        // order is not fixed.
        for (String key : map.keySet()) {
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append(key);
            sb.append(": ");
            sb.append(String.valueOf(map.get(key)));
        }
        sb.append(super.toString());
        return sb.toString();
    }

    public String getAccountName() {
        return mAccountName;
    }

    public String getAccountNumber() {
        return mAccountNumber;
    }

    public String getSwiftNumber() {
        return mSwiftNumber;
    }
}
