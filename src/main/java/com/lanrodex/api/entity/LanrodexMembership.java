/*
 * Holds membership details that Gson maps to and from JSON: activation and affiliate ids, member
 * id, date of birth, postcode, seat location and lcid. Values are stored exactly as given, with no
 * parsing or checks. The no-argument constructor leaves strings null and ints 0, for Gson or the
 * setters to fill.
 */
package com.lanrodex.api.entity;

import com.google.gson.annotations.SerializedName;

public class LanrodexMembership {
    @SerializedName("activationId")
    private int mActivationId;
    /**
     * Unlike the other keys, this one keeps the m prefix, so the JSON name is "mMemberId";
     * renaming it changes what is sent and read.
     */
    @SerializedName("mMemberId")
    private String mMembershipId;
    /**
     * Kept as text, and no date format is enforced here.
     */
    @SerializedName("dateOfBirth")
    private String mDateOfBirth;
    @SerializedName("postcode")
    private String mPostCode;
    @SerializedName("section")
    private String mSection;
    @SerializedName("row")
    private String mRow;
    @SerializedName("seat")
    private String mSeat;
    @SerializedName("affiliateId")
    private int mAffiliateId;
    @SerializedName("lcid")
    private int mLCID;

    public LanrodexMembership(){
    }

    /**
     * Arguments follow the field order: activation id, member id, date of birth, postcode,
     * section, row, seat, affiliate id, lcid. Swapping two adjacent String arguments still
     * compiles.
     */
    public LanrodexMembership(int activationId, String membershipId, String dob, String postcode,
                            String section, String row, String seat, int affiliateId, int lcid) {
        mActivationId = activationId;
        mMembershipId = membershipId;
        mDateOfBirth = dob;
        mPostCode = postcode;
        mSection = section;
        mRow =  row;
        mSeat = seat;
        mAffiliateId = affiliateId;
        mLCID = lcid;
    }

    public int getActivationId(){
        return mActivationId;
    }

    public void setActivationId(int id){
        mActivationId = id;
    }

    public String getMembershipId(){
        return mMembershipId;
    }

    public void  setMembershipId(String id){
        mMembershipId = id;
    }

    public String  getDateOfBirth(){
        return mDateOfBirth;
    }

    public void  setDateOfBirth(String dob){
        mDateOfBirth = dob;
    }

    public String  getPostCode(){
        return mPostCode;
    }

    public void  setPostCode(String postcode){
        mPostCode = postcode;
    }

    public String  getSection(){
        return mSection;
    }

    public void  setSection(String section){
        mSection = section;
    }

    public String  getRow(){
        return mRow;
    }

    public void  setRow(String row){
        mRow = row;
    }

    public String  getSeat(){
        return mSeat;
    }

    public void  setSeat(String seat){
        mSeat = seat;
    }

    public int getAffiliateId(){
        return mAffiliateId;
    }

    public void setAffiliateId(int id){
        mAffiliateId = id;
    }

    public int getLCID(){
        return mLCID;
    }

    public void setLCID(int lcid){
        mLCID = lcid;
    }
}
