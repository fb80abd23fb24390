/*
 * Maps the user JSON read by Gson to the plugin User. The four contact fields go through User's
 * constructor, and each cobrand opt-in is converted in list order. equals compares all five
 * fields, while toString leaves out the phone number and the opt-ins.
 */
package com.lanrodex.api.entity.response;

import com.google.gson.annotations.SerializedName;
import com.lanrodex.api.entity.LanrodexEntity;
import com.lanrodex.api.util.Utils;
import com.lanrodex.pluginlib.model.CobrandOptIns;
import com.lanrodex.pluginlib.model.User;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson-mapped user details, also the body of the register call.
 */
public class LanrodexUser implements LanrodexEntity<User> {

    @SerializedName("FirstName")
    public String mFirstName;

    @SerializedName("LastName")
    public String mLastName;

    @SerializedName("Email")
    public String mEmail;

    @SerializedName("PhoneNumber")
    public String mPhoneNumber;

    /**
     * Null when the JSON has no "OptIns" array; convert() then leaves user.mOptIns as User set it.
     */
    @SerializedName("OptIns")
    public List<LanrodexCobrandOptIns> mOptIns;

    public LanrodexUser() {

    }

    public LanrodexUser(String firstName, String lastName, String email, String phoneNumber,
                        List<LanrodexCobrandOptIns> optIns) {
        mFirstName = firstName;
        mLastName = lastName;
        mEmail = email;
        mPhoneNumber = phoneNumber;
        mOptIns = optIns;
    }

    /**
     * The id, password and power seller flag are not part of this payload and keep User's
     * defaults.
     */
    @Override
    public User convert() {
        User user = new User(mFirstName, mLastName, mEmail, mPhoneNumber);
        // A present list replaces User's own mOptIns, even when it is empty; an empty list gives
        // an empty converted list.
        if (mOptIns != null) {
            List<CobrandOptIns> optIns = new ArrayList<CobrandOptIns>();
            for (LanrodexCobrandOptIns optIn : mOptIns) {
                optIns.add(optIn.convert());
            }
            user.mOptIns = optIns;
        }

        return user;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else if (!Utils.compareObjects(mFirstName, ((LanrodexUser) o).mFirstName)) {
            return false;
        } else if (!Utils.compareObjects(mLastName, ((LanrodexUser) o).mLastName)) {
            return false;
        } else if (!Utils.compareObjects(mEmail, ((LanrodexUser) o).mEmail)) {
            return false;
        } else if (!Utils.compareObjects(mPhoneNumber, ((LanrodexUser) o).mPhoneNumber)) {
            return false;
        }

        // Opt-in lists match only when they hold equal elements in the same order.
        return Utils.compareObjects(mOptIns, ((LanrodexUser) o).mOptIns);
    }

    @Override
    public String toString() {
        // Phone number and opt-ins are not printed, so two users that print alike may still be
        // unequal.
        return "User (FirstName: " + mFirstName + " LastName: " + mLastName + " Email: " + mEmail + ")";
    }
}
