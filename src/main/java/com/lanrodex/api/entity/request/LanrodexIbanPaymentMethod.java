/*
 * Payment method with account name, account number and swift number, written as AccountName,
 * AccountNumber and SwiftNumber. These sit on top of the type id and billing address id inherited
 * from LanrodexPaymentMethod.
 */
package com.lanrodex.api.entity.request;

import com.google.gson.annotations.SerializedName;

public class LanrodexIbanPaymentMethod extends LanrodexPaymentMethod {

    @SerializedName("AccountName")
    String    mAccountName;
    @SerializedName("AccountNumber")
    String mAccountNumber;
    @SerializedName("SwiftNumber")
    String mSwiftNumber;

    public LanrodexIbanPaymentMethod(){
    }

    public LanrodexIbanPaymentMethod(String accountName, String  accountNumber, String swiftNumber,
                                    int billingAddressId) {
        mAccountName = accountName;
        mAccountNumber = accountNumber;
        mSwiftNumber = swiftNumber;
        // The type id is fixed at 33 here rather than passed in, unlike the bank transfer
        // constructor; the no-argument constructor does not set it.
        setPaymentMethodTypeId(33);
        setBillingAddressId(billingAddressId);
    }

    public String getSwiftNumber() {
        return mSwiftNumber;
    }

    public void setSwiftNumber(String mSwiftNumber) {
        this.mSwiftNumber = mSwiftNumber;
    }

    public String getAccountNumber() {
        return mAccountNumber;
    }

    public void setAccountNumber(String mAccountNumber) {
        this.mAccountNumber = mAccountNumber;
    }

    public String getAccountName() {
        return mAccountName;
    }

    public void setAccountName(String mAccountName) {
        this.mAccountName = mAccountName;
    }
}
