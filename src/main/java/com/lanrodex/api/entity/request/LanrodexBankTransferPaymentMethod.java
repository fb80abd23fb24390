/*
 * Bank account payment method that adds seven account fields to the type id and billing address id
 * held by LanrodexPaymentMethod. The full constructor sets the two inherited values through their
 * setters. Gson writes each local field under its capitalised key, such as SortCode.
 */
package com.lanrodex.api.entity.request;

import com.google.gson.annotations.SerializedName;

public class LanrodexBankTransferPaymentMethod extends LanrodexPaymentMethod {

    /**
     * Fields have package access, so other classes in this package can read or set them without
     * the accessors. All are strings, so digit values keep any leading zeros.
     */
    @SerializedName("AccountName")
    String    mAccountName;
    @SerializedName("SortCode")
    String    mSortCode;
    @SerializedName("AccountNumber")
    String    mAccountNumber;
    @SerializedName("BankName")
    String    mBankName;
    @SerializedName("BranchCode")
    String    mBranchCode;
    @SerializedName("BankCity")
    String    mBankCity;
    @SerializedName("BankCheckDigit")
    String    mBankCheckDigit;

    /**
     * Leaves every account field null for Gson or the setters to fill.
     */
    public LanrodexBankTransferPaymentMethod() {
        super();
    }

    /**
     * Unlike LanrodexIbanPaymentMethod, the caller supplies the payment method type id; the seven
     * strings come first in field order, then the two ints.
     */
    public LanrodexBankTransferPaymentMethod(String accountName, String sortCode, String accountNumber, String bankName,
                                            String branchCode, String bankCity, String bankCheckDigit, int paymentMethodTypeId, int billingAddressId) {
        this.mAccountName = accountName;
        this.mSortCode = sortCode;
        this.mAccountNumber = accountNumber;
        this.mBankName = bankName;
        this.mBranchCode = branchCode;
        this.mBankCity = bankCity;
        this.mBankCheckDigit = bankCheckDigit;
        setPaymentMethodTypeId(paymentMethodTypeId);
        setBillingAddressId(billingAddressId);
    }

    public String getAccountName() {
        return mAccountName;
    }

    public void setAccountName(String accountName) {
        this.mAccountName = accountName;
    }

    public String getSortCode() {
        return mSortCode;
    }

    public void setSortCode(String sortCode) {
        this.mSortCode = sortCode;
    }

    public String getAccountNumber() {
        return mAccountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.mAccountNumber = accountNumber;
    }

    public String getBankName() {
        return mBankName;
    }

    public void setBankName(String bankName) {
        this.mBankName = bankName;
    }

    public String getBranchCode() {
        return mBranchCode;
    }

    public void setBranchCode(String branchCode) {
        this.mBranchCode = branchCode;
    }

    public String getBankCity() {
        return mBankCity;
    }

    public void setBankCity(String bankCity) {
        this.mBankCity = bankCity;
    }

    public String getBankCheckDigit() {
        return mBankCheckDigit;
    }

    public void setBankCheckDigit(String bankCheckDigit) {
        this.mBankCheckDigit = bankCheckDigit;
    }
}
