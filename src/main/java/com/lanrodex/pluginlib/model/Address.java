/*
 * Postal address with ship-to names, country details, a primary flag and two ids. The shorter
 * constructors delegate to the 13-argument one, which sets every field except mAddressId. The
 * 14-argument constructor also sets mAddressId. map() exposes thirteen fields, and toString prints
 * that map. equals compares twelve fields.
 */
package com.lanrodex.pluginlib.model;

import com.lanrodex.pluginlib.utils.Utils;

import java.util.HashMap;

/**
 * Entity to represent various Address values.
 */
public class Address extends BaseModel {

    public String mAddressLine1;
    public String mAddressLine2;
    public String mAddressLine3;
    public String mAddressName;
    public String mCity;
    public String mCountryCode;
    public String mCountryName;
    public boolean mIsPrimary;
    public String mPostalCode;
    public String mShipToFirstName;
    public String mShipToLastName;
    public String mStateProvince;
    /**
     * User address id: included in map() and in equals.
     */
    public int mUserAddressId;
    /**
     * Set only by the 14-argument constructor. It stays 0 otherwise and is left out of both map()
     * and equals.
     */
    public int mAddressId;

    public Address() {
        super();
    }

    /**
     * Fills in only the user address id and the name. The strings stay null, isPrimary false and
     * mAddressId 0.
     */
    public Address(int userAddressId, String addressName) {
        this();
        mUserAddressId = userAddressId;
        mAddressName = addressName;
    }

    public Address(String addressLine1, String city, String countryCode,
                   String postalCode, String shipToFirstName, String shipToLastName) {

        // Delegates with the extra address lines, name, country name and state set to null,
        // isPrimary false and user address id 0.
        this(addressLine1, null, null, null, city, countryCode, null, false, postalCode,
                shipToFirstName, shipToLastName, null, 0);
    }

    public Address(String addressLine1, String city, String countryCode,
                   String postalCode, String shipToFirstName, String shipToLastName,
                   int userAddressId) {

        // Same defaults as the six-argument constructor, but keeps the given user address id.
        this(addressLine1, null, null, null, city, countryCode, null, false, postalCode,
                shipToFirstName, shipToLastName, null, userAddressId);
    }

    public Address(String addressLine1, String addressLine2, String addressLine3,
                   String addressName, String city, String countryCode, String countryName,
                   boolean isPrimary, String postalCode, String shipToFirstName,
                   String shipToLastName, String stateProvince, int userAddressId) {

        // The field list matches the 14-argument constructor minus mAddressId, so addresses built
        // here always have address id 0.
        super();

        mAddressLine1 = addressLine1;
        mAddressLine2 = addressLine2;
        mAddressLine3 = addressLine3;
        mAddressName = addressName;
        mCity = city;
        mCountryCode = countryCode;
        mCountryName = countryName;
        mIsPrimary = isPrimary;
        mPostalCode = postalCode;
        mShipToFirstName = shipToFirstName;
        mShipToLastName = shipToLastName;
        mStateProvince = stateProvince;
        mUserAddressId = userAddressId;
    }

    public Address(int addressId, String addressLine1, String addressLine2, String addressLine3,
                   String addressName, String city, String countryCode, String countryName,
                   boolean isPrimary, String postalCode, String shipToFirstName,
                   String shipToLastName, String stateProvince, int userAddressId) {

        super();
        mAddressId = addressId;
        mAddressLine1 = addressLine1;
        mAddressLine2 = addressLine2;
        mAddressLine3 = addressLine3;
        mAddressName = addressName;
        mCity = city;
        mCountryCode = countryCode;
        mCountryName = countryName;
        mIsPrimary = isPrimary;
        mPostalCode = postalCode;
        mShipToFirstName = shipToFirstName;
        mShipToLastName = shipToLastName;
        mStateProvince = stateProvince;
        mUserAddressId = userAddressId;
    }

    @Override
    protected HashMap<String, Object> map() {
        // Every field except mAddressId is exposed. String values go through nullCheckString,
        // while the boolean and int are autoboxed.
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("is_primary", mIsPrimary);
        map.put("address_name", nullCheckString(mAddressName));
        map.put("user_address_id", mUserAddressId);
        map.put("ship_to_first_name", nullCheckString(mShipToFirstName));
        map.put("ship_to_last_name", nullCheckString(mShipToLastName));
        map.put("address_line_1", nullCheckString(mAddressLine1));
        map.put("address_line_2", nullCheckString(mAddressLine2));
        map.put("address_line_3", nullCheckString(mAddressLine3));
        map.put("state_province", nullCheckString(mStateProvince));
        map.put("city", nullCheckString(mCity));
        map.put("country_code", nullCheckString(mCountryCode));
        map.put("country_name", nullCheckString(mCountryName));
        map.put("postal_code", nullCheckString(mPostalCode));

        return map;
    }

    @Override
    public boolean equals(Object o) {
        // Only null is rejected up front; any other argument is cast to Address.
        if (o == null) {
            return false;
        }

        Address otherObj = (Address) o;
        // Compares the three lines, name, city, country code, primary flag, postal code, both
        // ship-to names, state and user address id. mAddressId and mCountryName are not compared.
        // So two addresses differing only in address id, or only in country name, are equal.
        if (Utils.compareObjects(mAddressLine1, otherObj.mAddressLine1)
                && Utils.compareObjects(mAddressLine2, otherObj.mAddressLine2)
                && Utils.compareObjects(mAddressLine3, otherObj.mAddressLine3)
                && Utils.compareObjects(mAddressName, otherObj.mAddressName)
                && Utils.compareObjects(mCity, otherObj.mCity)
                && Utils.compareObjects(mCountryCode, otherObj.mCountryCode)
                && Utils.compareObjects(mIsPrimary, otherObj.mIsPrimary)
                && Utils.compareObjects(mPostalCode, otherObj.mPostalCode)
                && Utils.compareObjects(mShipToFirstName, otherObj.mShipToFirstName)
                && Utils.compareObjects(mShipToLastName, otherObj.mShipToLastName)
                && Utils.compareObjects(mStateProvince, otherObj.mStateProvince)
                && Utils.compareObjects(mUserAddressId, otherObj.mUserAddressId)) {
            return true;
        }

        return false;
    }

    @Override
    public String toString() {
        HashMap<String, Object> map = map();
        StringBuilder sb = new StringBuilder();
        // Output is "key: value" pairs joined by ", " in HashMap iteration order. The same address
        // always prints its thirteen entries, but not in declaration order.
        for (String key : map.keySet()) {
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append(key);
            sb.append(": ");
            sb.append(String.valueOf(map.get(key)));
        }
        return sb.toString();
    }
}
