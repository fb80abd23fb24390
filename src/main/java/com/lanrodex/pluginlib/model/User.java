package com.lanrodex.pluginlib.model;

import com.lanrodex.pluginlib.utils.Utils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * A user API entity
 */
public class User extends BaseModel {
    /**
     * The unique id associated with this user
     */
    public int mId;

    /**
     * The user's first name
     */
    public String mName;

    /**
     * The user's last name
     */
    public String mLastname;

    /**
     * The user's email address
     */
    public String mEmail;

    /**
     * The user's phone
     */
    public String mPhoneNumber;

    /**
     * The user's password
     */
    public String mPassword;

    /**
     * The user's powerseller status
     */
    public boolean mIsPowerSeller;

    /**
     * The list of the services the user is signed up for correspondence
     */
    public List<CobrandOptIns> mOptIns;

    /**
     * Create a new instance of this class
     */
    public User() {
    }

    /**
     * Create a new instance of this class
     *
     * @param name        The user's first name
     * @param lastname    The user's last name
     * @param email       The user's email address
     * @param phoneNumber The user's phone number
     */
    public User(String name, String lastname, String email, String phoneNumber) {
        // The id stays 0, the password null and the powerseller flag false.
        this.mName = name;
        this.mLastname = lastname;
        this.mEmail = email;
        this.mPhoneNumber = phoneNumber;
    }

    /**
     * Create a new instance of this class
     *
     * @param id            The user's unique id
     * @param name          The user's first name
     * @param lastname      The user's last name
     * @param email         The user's email address
     * @param phoneNumber   The user's phone number
     * @param password      The user's password
     * @param isPowerSeller Whether or not the user is a powerseller
     */
    public User(int id, String name, String lastname, String email, String phoneNumber, String password, boolean isPowerSeller) {
        this.mId = id;
        this.mName = name;
        this.mLastname = lastname;
        this.mEmail = email;
        this.mPhoneNumber = phoneNumber;
        this.mPassword = password;
        this.mIsPowerSeller = isPowerSeller;
    }

    /**
     * Get a string representation of this user
     */
    @Override
    public String toString() {
        // The map supplies every field except the id, which is written first on its own. The
        // password is left out.
        HashMap<String, Object> map = map();
        map.remove("password"); //$NON-NLS-1$

        StringBuilder sb = new StringBuilder();
        sb.append("Id: "); //$NON-NLS-1$
        sb.append(mId);

        Iterator<String> iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();

            // This is always true because the id is already in the builder, so every key gets a
            // leading separator, as in "Id: 5, first_name: ...". Keys follow HashMap iteration
            // order, not the order they were put in map().
            if (sb.length() > 0) {
                sb.append(", "); //$NON-NLS-1$
            }

            sb.append(key);
            sb.append(": "); //$NON-NLS-1$
            sb.append(String.valueOf(map.get(key)));
        }

        return sb.toString();
    }

    /**
     * Check whether this user is the same as the passed in user, based on name, last name, email,
     * phone number, password and powerseller status
     *
     * @param object The user to compare to
     * @return True if the users are the same false otherwise
     */
    @Override
    public boolean equals(Object object) {
        // mId and mOptIns take no part in equality, so users with different ids but otherwise
        // matching fields are equal.
        if (!(object instanceof User)) {
            return false;
        } else if (!Utils.compareObjects(this.mName, ((User) object).mName)) {
            return false;
        } else if (!Utils.compareObjects(this.mLastname, ((User) object).mLastname)) {
            return false;
        } else if (!Utils.compareObjects(this.mEmail, ((User) object).mEmail)) {
            return false;
        } else if (!Utils.compareObjects(this.mPhoneNumber, ((User) object).mPhoneNumber)) {
            return false;
        } else if (!Utils.compareObjects(this.mPassword, ((User) object).mPassword)) {
            return false;
        } else {
            return this.mIsPowerSeller == ((User) object).mIsPowerSeller;
        }
    }

    /**
     * Represent this user as a key value map
     */
    @Override
    protected HashMap<String, Object> map() {
        // mId and mOptIns are left out of this map. The powerseller flag is stored as a Boolean
        // and the strings go through nullCheckString.
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("first_name", nullCheckString(mName)); //$NON-NLS-1$
        map.put("last_name", nullCheckString(mLastname)); //$NON-NLS-1$
        map.put("email_address", nullCheckString(mEmail)); //$NON-NLS-1$
        map.put("phone_number", nullCheckString(mPhoneNumber)); //$NON-NLS-1$
        map.put("password", nullCheckString(mPassword)); //$NON-NLS-1$
        map.put("is_powerseller", mIsPowerSeller); //$NON-NLS-1$

        return map;
    }
}
