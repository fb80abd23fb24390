/*
 * Contact-form payload built either from explicit values or by copying a ContactUsMessage through
 * convert. Gson writes the text under Question and the lcid under LCID. The transaction id is a
 * boxed Long, so it can be null.
 */
package com.lanrodex.api.entity.request;

import com.google.gson.annotations.SerializedName;
import com.lanrodex.pluginlib.model.ContactUsMessage;

public class ContactUsAPIMessage{
    @SerializedName("UserName")
    private String mUserName;
    @SerializedName("Email")
    private String mEmail;
    @SerializedName("SubjectId")
    private int mSubjectId;
    @SerializedName("TransactionId")
    private Long mTransactionId;
    @SerializedName("LCID")
    private int mLcid;
    @SerializedName("Question")
    private String mMessage;

    public ContactUsAPIMessage(){
    }

    /**
     * The message argument comes before lcid here, while the fields list them the other way round.
     */
    public ContactUsAPIMessage(String mUserName, String mEmail, int mSubjectId,
                            Long mTransactionId, String mMessage, int lcid) {
        this.mUserName = mUserName;
        this.mEmail = mEmail;
        this.mSubjectId = mSubjectId;
        this.mTransactionId = mTransactionId;
        mLcid = lcid;
        this.mMessage = mMessage;
    }

    /**
     * Copies all six fields from the given message; a null argument throws NullPointerException
     * inside convert.
     */
    public ContactUsAPIMessage(ContactUsMessage contactUsMessage) {
        convert(contactUsMessage);
    }

    public String getUserName() {
        return mUserName;
    }

    public void setUserName(String userName) {
        mUserName = userName;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String email) {
        mEmail = email;
    }

    public int getSubjectId() {
        return mSubjectId;
    }

    public void setSubjectId(int subjectId) {
        mSubjectId = subjectId;
    }

    public Long getTransactionId() {
        return mTransactionId;
    }

    public void setTransactionId(Long transactionId) {
        mTransactionId = transactionId;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public int getLCID() {
        return mLcid;
    }

    public void setLCID(int lCID) {
        mLcid = lCID;
    }

    /**
     * Overwrites every field with the source's values, so calling it on a filled instance replaces
     * the old values rather than merging with them.
     */
    public void convert(ContactUsMessage in){
        setUserName(in.getUserName());
        setEmail(in.getEmail());
        setSubjectId(in.getSubjectId());
        setTransactionId(in.getTransactionId());
        setLCID(in.getLcid());
        setMessage(in.getMessage());
    }
}
