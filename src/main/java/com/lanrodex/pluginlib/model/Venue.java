package com.lanrodex.pluginlib.model;

import com.lanrodex.pluginlib.utils.Utils;

import java.util.HashMap;
import java.util.Iterator;

/**
 * A venue API entity
 */
public class Venue extends BaseModel {

    /** The unique id of this venue */
    public int mId;

    /** The name of this venue */
    public String mName;

    /** The first line of the address for this venue */
    public String mAddressLine1;

    /** The second line of the address for this venue */
    public String mAddressLine2;

    /** The city of this venue */
    public String mCity;

    /** The state or province of this venue */
    public String mStateProvince;

    /** The 2-character abbreviation of the country of this venue */
    public String mCountryCode;

    /** The country of this venue */
    public String mCountryName;

    /** The postal code of this venue */
    public String mPostalCode;

    /** The unique id of the time zone of this venue */
    public int mTimeZoneId;

    /** The description of the time zone of this venue */
    public String mTimeZoneDescription;

    /** The sum of events for this particular venue */
    public int mListingSum;
    
    /** The total amount of available tickets for this venue */
    public int mTotalAvailableTickets;
    
    /**
     * Creates an empty instance of the {@link Venue} class
     */
    public Venue() {
        
    }
    
    /**
     * Creates a new instance of the {@link Venue} class
     * @param venueId       The unique id of this venue
     * @param venueName     The name of this venue
     */
    public Venue(int venueId, String venueName) {
        // Every other field stays null or 0.
        mId = venueId;
        mName = venueName;
    }
    
    /**
     * Creates a new instance of the {@link Venue} class
     * @param id                    The unique id of this venue
     * @param name                  The name of this venue
     * @param addressLine1          The first line of the address for this venue
     * @param addressLine2          The second line of the address for this venue
     * @param city                  The city in which this venue resides
     * @param stateProvince         The state or province in which this venue resides
     * @param countryCode           The two character abbreviation for the country in which
     *                              this venue resides
     * @param countryName           The name of the country in which this venue resides
     * @param postalCode            The postal code of this venue
     * @param timeZoneId            The unique id of the time zone for this venue
     * @param timeZoneDescription   The description of the time zone for this venue   
     */
    public Venue(int id, String name, String addressLine1, String addressLine2, String city,
                String stateProvince, String countryCode, String countryName, String postalCode,
                int timeZoneId, String timeZoneDescription) {
        // No constructor sets mListingSum or mTotalAvailableTickets, so they stay 0 until assigned
        // directly.
        mId = id;
        mName = name;
        mAddressLine1 = addressLine1;
        mAddressLine2 = addressLine2;
        mCity = city;
        mStateProvince = stateProvince;
        mCountryCode = countryCode;
        mCountryName = countryName;
        mPostalCode = postalCode;
        mTimeZoneId = timeZoneId;
        mTimeZoneDescription = timeZoneDescription;
    }

    /**
     * Represent this venue as a key value map
     */
    @Override
    protected HashMap<String, Object> map() {
        // mListingSum and mTotalAvailableTickets are not in the map, so toString leaves them out
        // too.
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("venue_id", mId); //$NON-NLS-1$
        map.put("name", nullCheckString(mName)); //$NON-NLS-1$
        map.put("address_line_1", nullCheckString(mAddressLine1)); //$NON-NLS-1$
        map.put("address_line_2", nullCheckString(mAddressLine2)); //$NON-NLS-1$
        map.put("city", nullCheckString(mCity)); //$NON-NLS-1$
        map.put("state_province", nullCheckString(mStateProvince)); //$NON-NLS-1$
        map.put("country_code", nullCheckString(mCountryCode)); //$NON-NLS-1$
        map.put("country_name", nullCheckString(mCountryName)); //$NON-NLS-1$
        map.put("postal_code", nullCheckString(mPostalCode)); //$NON-NLS-1$
        map.put("time_zone_id", mTimeZoneId); //$NON-NLS-1$
        map.put("time_zone_description", nullCheckString(mTimeZoneDescription)); //$NON-NLS-1$

        return map;
    }

    /**
     * Get a string representation of this venue
     *
     * @return A comma-delimited list of the attributes of this venue in the form of key
     * value pairs
     */
    @Override
    public String toString() {
        // Only the mapped fields appear. HashMap iteration order is not insertion order, so pairs
        // can come out in any order; read them by key, not by position.
        HashMap<String, Object> map = map();

        StringBuilder sb = new StringBuilder();

        Iterator<String> iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();

            // The builder starts empty, so the separator is skipped only before the first pair.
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
     * Compare this venue to the passed in venue
     * 
     * @param object    The venue to compare this venue to
     * 
     * @return True if the venues have the same id, name and postal code, false otherwise
     */
    @Override
    public boolean equals(Object object) {
        // Only id, name and postal code count. Venues that differ in address, city, country or
        // time zone still compare equal.
        if (!(object instanceof Venue)) {
            return false;
        } else if (this.mId != ((Venue) object).mId) {
            return false;
        } else if (!Utils.compareObjects(this.mName, ((Venue) object).mName)) {
            return false;
        } else {
            return Utils.compareObjects(this.mPostalCode, ((Venue) object).mPostalCode);
        }
    }
}
