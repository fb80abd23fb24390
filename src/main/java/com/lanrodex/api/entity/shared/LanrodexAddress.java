/*
 * Maps an address record between JSON and the plugin library's Address. Gson fills the annotated
 * fields through the empty constructor, other code builds one from parts or from an existing
 * Address, and convert() copies every field into a new Address. The user address id can arrive
 * under two JSON names that differ only in the case of "ID", and convert() merges them into one
 * value. Fields a constructor leaves out keep Java defaults, so ids read as 0, strings as null and
 * the primary flag as false.
 */
package com.lanrodex.api.entity.shared;

import com.google.gson.annotations.SerializedName;
import com.lanrodex.api.entity.LanrodexEntity;
import com.lanrodex.pluginlib.model.Address;

public class LanrodexAddress implements LanrodexEntity {

	/**
	 * Anything missing from the JSON keeps its default, and both user address id fields stay 0
	 * when absent.
	 */
	public LanrodexAddress() {
		// Empty for Gson
	}

	/**
	 * Builds a minimal address; because no id is passed, mAddressId and mUserAddressId both stay
	 * 0.
	 */
	public LanrodexAddress(String addressLine1, String city, String countryCode, String postalCode, String shipToFirstName,
			String shipToLastName) {
		mAddressLine1 = addressLine1;
		mAddressLine2 = null;
		mAddressLine3 = null;
		mAddressName = null;
		mCity = city;
		mCountryCode = countryCode;
		mCountryName = null;
		// The flag starts false here; use the full constructor or setPrimary to mark an address as
		// primary.
		mIsPrimary = false;
		mPostalCode = postalCode;
		mShipToFirstName = shipToFirstName;
		mShipToLastName = shipToLastName;
		mStateProvince = null;
	}

    public LanrodexAddress(String addressLine1, String city, String countryCode, String postalCode, String shipToFirstName,
                          String shipToLastName, int userAddressId) {
        mAddressLine1 = addressLine1;
        mAddressLine2 = null;
        mAddressLine3 = null;
        mAddressName = null;
        mCity = city;
        mCountryCode = countryCode;
        mCountryName = null;
        mIsPrimary = false;
        mPostalCode = postalCode;
        mShipToFirstName = shipToFirstName;
        mShipToLastName = shipToLastName;
        mStateProvince = null;
        mUserAddressId = userAddressId;
    }

	public LanrodexAddress(Integer addressId, String addressLine1, String addressLine2, String addressLine3, String addressName,
	        String city, String countryCode, String countryName, boolean isPrimary, String postalCode, String shipToFirstName,
	        String shipToLastName, String stateProvince, int userAddressId) {
		// addressId is unboxed into an int field, so it must not be null or this assignment throws
		// a NullPointerException.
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
	
	/**
	 * Copies through the setters but not the address id, so an entity built this way has
	 * mAddressId 0 and convert() reports 0 for it; the argument must be non-null.
	 */
	public LanrodexAddress(Address address) {
	    this.setAddressLine1(address.mAddressLine1);
	    this.setAddressLine2(address.mAddressLine2);
	    this.setAddressLine3(address.mAddressLine3);
	    this.setAddressName(address.mAddressName);
	    this.setCity(address.mCity);
	    this.setCountryCode(address.mCountryCode);
	    this.setCountryName(address.mCountryName);
	    this.setPrimary(address.mIsPrimary);
	    this.setPostalCode(address.mPostalCode);
	    this.setShipToFirstName(address.mShipToFirstName);
	    this.setShipToLastName(address.mShipToLastName);
	    this.setStateProvince(address.mStateProvince);
	    // Uses the lower-case setter, so the upper-case mUserAddressID stays 0 and convert()
	    // returns the copied id.
	    this.setUserAddressId(address.mUserAddressId);
	}
	
    // user address constructor
    public LanrodexAddress(String addressLine1, String addressLine2, String addressLine3, String addressName,
            String city, String countryCode, String countryName, boolean primary, String postalCode, String shipToFirstName,
            String shipToLastName, String stateProvince, int userAddressId) {
        // Same as the full constructor but without addressId, which therefore stays 0.
        mAddressLine1 = addressLine1;
        mAddressLine2 = addressLine2;
        mAddressLine3 = addressLine3;
        mAddressName = addressName;
        mCity = city;
        mCountryCode = countryCode;
        mCountryName = countryName;
        mIsPrimary = primary;
        mPostalCode = postalCode;
        mShipToFirstName = shipToFirstName;
        mShipToLastName = shipToLastName;
        mStateProvince = stateProvince;
        mUserAddressId = userAddressId;
    }

    /**
     * Kept as an int; the Integer accessors box and unbox it, so 0 stands for an unset id.
     */
    @SerializedName("AddressId")
    int mAddressId;
	
	@SerializedName("AddressLine1")
    String mAddressLine1;
	@SerializedName("AddressLine2")
    String mAddressLine2;
	@SerializedName("AddressLine3")
    String mAddressLine3;
	@SerializedName("AddressName")
    String mAddressName;
	@SerializedName("City")
    String mCity;
	@SerializedName("CountryCode")
    String mCountryCode;
	@SerializedName("CountryName")
    String mCountryName;
	@SerializedName("IsPrimary")
    boolean mIsPrimary;
	@SerializedName("PostalCode")
    String mPostalCode;
	@SerializedName("ShipToFirstName")
    String mShipToFirstName;
	@SerializedName("ShipToLastName")
    String mShipToLastName;
	@SerializedName("StateProvince")
    String mStateProvince;
	/**
	 * Read by getUserAddressId and set by the constructors; convert() falls back to it only when
	 * the upper-case variant is 0 or negative.
	 */
	@SerializedName("UserAddressId")
    int mUserAddressId;
	
	// user address id sent with an upper-case "ID"; preferred by convert() when set
	@SerializedName("UserAddressID")
    int mUserAddressID;
	
	@Override
    public Address convert() {
        // A fresh Address is built on every call, so later changes to the result do not reach this
        // entity.
        Address address = new Address();
        address.mAddressId = mAddressId;
        address.mAddressLine1 = mAddressLine1;
        address.mAddressLine2 = mAddressLine2;
        address.mAddressLine3 = mAddressLine3;
        address.mAddressName = mAddressName;
        address.mCity = mCity;
        address.mCountryCode = mCountryCode;
        address.mCountryName = mCountryName;
        address.mIsPrimary = mIsPrimary;
        address.mPostalCode = mPostalCode;
        address.mShipToFirstName = mShipToFirstName;
        address.mShipToLastName = mShipToLastName;
        address.mStateProvince = mStateProvince;
        // Example: JSON with UserAddressID 7 and UserAddressId 3 gives 7; with only UserAddressId
        // 3 the upper-case field stays 0 and 3 is used.
        address.mUserAddressId = mUserAddressID > 0 ? mUserAddressID : mUserAddressId;

        return address;
    }
	
	/**
	 * @return the addressLine1
	 */
	public String getAddressLine1() {
		return mAddressLine1;
	}
	/**
	 * @param addressLine1 the addressLine1 to set
	 */
	public void setAddressLine1(String addressLine1) {
		mAddressLine1 = addressLine1;
	}
	/**
	 * @return the addressLine2
	 */
	public String getAddressLine2() {
		return mAddressLine2;
	}
	/**
	 * @param addressLine2 the addressLine2 to set
	 */
	public void setAddressLine2(String addressLine2) {
		mAddressLine2 = addressLine2;
	}
	/**
	 * @return the addressLine3
	 */
	public String getAddressLine3() {
		return mAddressLine3;
	}
	/**
	 * @param addressLine3 the addressLine3 to set
	 */
	public void setAddressLine3(String addressLine3) {
		mAddressLine3 = addressLine3;
	}
	/**
	 * @return the addressName
	 */
	public String getAddressName() {
		return mAddressName;
	}
	/**
	 * @param addressName the addressName to set
	 */
	public void setAddressName(String addressName) {
		mAddressName = addressName;
	}
	/**
	 * @return the city
	 */
	public String getCity() {
		return mCity;
	}
	/**
	 * @param city the city to set
	 */
	public void setCity(String city) {
		mCity = city;
	}
	/**
	 * @return the countryCode
	 */
	public String getCountryCode() {
		return mCountryCode;
	}
	/**
	 * @param countryCode the countryCode to set
	 */
	public void setCountryCode(String countryCode) {
		mCountryCode = countryCode;
	}
	/**
	 * @return the countryName
	 */
	public String getCountryName() {
		return mCountryName;
	}
	/**
	 * @param countryName the countryName to set
	 */
	public void setCountryName(String countryName) {
		mCountryName = countryName;
	}
	/**
	 * @return the isPrimary
	 */
	public boolean isPrimary() {
		return mIsPrimary;
	}
	/**
	 * @param isPrimary the isPrimary to set
	 */
	public void setPrimary(boolean isPrimary) {
		mIsPrimary = isPrimary;
	}
	/**
	 * @return the postalCode
	 */
	public String getPostalCode() {
		return mPostalCode;
	}
	/**
	 * @param postalCode the postalCode to set
	 */
	public void setPostalCode(String postalCode) {
		mPostalCode = postalCode;
	}
	/**
	 * @return the shipToFirstName
	 */
	public String getShipToFirstName() {
		return mShipToFirstName;
	}
	/**
	 * @param shipToFirstName the shipToFirstName to set
	 */
	public void setShipToFirstName(String shipToFirstName) {
		mShipToFirstName = shipToFirstName;
	}
	/**
	 * @return the shipToLastName
	 */
	public String getShipToLastName() {
		return mShipToLastName;
	}
	/**
	 * @param shipToLastName the shipToLastName to set
	 */
	public void setShipToLastName(String shipToLastName) {
		mShipToLastName = shipToLastName;
	}
	/**
	 * @return the stateProvince
	 */
	public String getStateProvince() {
		return mStateProvince;
	}
	/**
	 * @param stateProvince the stateProvince to set
	 */
	public void setStateProvince(String stateProvince) {
		mStateProvince = stateProvince;
	}
	/**
	 * @return the userAddressId
	 */
	public int getUserAddressId() {
		// Returns only the lower-case field, so it can differ from the id convert() produces when
		// the JSON used "UserAddressID".
		return mUserAddressId;
	}
	/**
	 * @param userAddressId the userAddressId to set
	 */
	public void setUserAddressId(int userAddressId) {
		mUserAddressId = userAddressId;
	}

	/**
	 * @return the addressId
	 */
	public Integer getAddressId() {
		// Boxes the int field, so this never returns null; an unset id comes back as 0.
		return mAddressId;
	}

	/**
	 * @param addressId the addressId to set
	 */
	public void setAddressId(Integer addressId) {
		// Unboxing a null argument throws a NullPointerException before anything is stored.
		mAddressId = addressId;
	}
}
