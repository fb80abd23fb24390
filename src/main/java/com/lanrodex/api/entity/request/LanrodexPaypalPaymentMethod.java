/*
 * Holds a PayPal payment method in request form, adding a UserName field to the shared type id and
 * billing address id.
 */
package com.lanrodex.api.entity.request;

import com.google.gson.annotations.SerializedName;

public class LanrodexPaypalPaymentMethod extends LanrodexPaymentMethod {

    @SerializedName("UserName")
    String mUserName;

    /**
     * The no-argument constructor leaves every field at its default so that Gson can fill them
     * from JSON.
     */
    public LanrodexPaypalPaymentMethod() {}

    public LanrodexPaypalPaymentMethod(String userName, int billingAddressId) {
        setUserName(userName);
        // Every PayPal method built with this constructor gets type id 2.
        // convertPaymentFromVAMtoAPI depends on this because it passes no type id.
        setPaymentMethodTypeId(2);
        setBillingAddressId(billingAddressId);
    }

    public String getUserName() {
        return mUserName;
    }

    public void setUserName(String userName) {
        mUserName = userName;
    }
}
