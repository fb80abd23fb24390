/*
 * Models a PayPal payment method holding one user name over BasePaymentMethod. The constructor
 * fixes the type id to GlobalConstants.PAYPAL_PAYMENT_METHOD. map() adds the name under
 * "paypal_user_name" to the base map, toString() prints that map and then the base text, and
 * equals() compares the base fields before the user name.
 */
package com.lanrodex.pluginlib.model;

import com.lanrodex.pluginlib.utils.GlobalConstants;
import com.lanrodex.pluginlib.utils.Utils;

import java.util.HashMap;

/**
 * Extends {@link BasePaymentMethod} adding a user name.
 *
 */
public class PaymentMethodPaypal extends BasePaymentMethod {

    public String mUserName;

    public PaymentMethodPaypal(String userName, int billingAddressId) {
        mUserName = userName;
        mPaymentMethodTypeId = GlobalConstants.PAYPAL_PAYMENT_METHOD;
        mBillingAddressId = billingAddressId;
    }

    @Override
    protected HashMap<String, Object> map() {
        HashMap<String, Object> paymentData = super.map();
        // This is the only key the class adds; toString() lists it together with the base map's
        // keys, in HashMap order.
        paymentData.put("paypal_user_name", nullCheckString(mUserName));
        return paymentData;
    }

    public String getUserName() {
        return mUserName;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (!super.equals(obj)) {
            return false;
        }

        if (!Utils.compareObjects(mUserName, ((PaymentMethodPaypal)obj).mUserName)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        HashMap<String, Object> map = map();
        StringBuilder sb = new StringBuilder();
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
}
