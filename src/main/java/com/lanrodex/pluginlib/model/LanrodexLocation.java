/*
 * Holds one position fix (latitude, longitude, accuracy and timestamp) as public fields. map()
 * exposes the four fields as boxed values under string keys, and toString() joins that map's
 * entries, while equals compares the raw fields directly.
 */
package com.lanrodex.pluginlib.model;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Represents a lanrodex version of a geographic location
 */
public class LanrodexLocation extends BaseModel {

    public double mLatitude;

    public double mLongitude;

    public float mAccuracy;

    public long mTimestamp;

    /**
     * Leaves every field at zero until it is assigned.
     */
    public LanrodexLocation() {

    }

    public LanrodexLocation(double latitude, double longitude, float accuracy, long timestamp) {
        mLatitude = latitude;
        mLongitude = longitude;
        mAccuracy = accuracy;
        mTimestamp = timestamp;
    }

    @Override
    protected HashMap<String, Object> map() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("latitude", mLatitude);
        map.put("longitude", mLongitude);
        map.put("timestamp", mTimestamp);
        map.put("accuracy", mAccuracy);
        return map;
    }

    public long getTimestamp() {
        return mTimestamp;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof LanrodexLocation)) {
            return false;
        }
        // Uses primitive comparison, so a NaN coordinate makes a location unequal even to itself,
        // while 0.0 and -0.0 count as equal.
        if (this.mLatitude != ((LanrodexLocation) object).mLatitude) {
            return false;
        } else if (this.mLongitude != ((LanrodexLocation) object).mLongitude) {
            return false;
        } else if (this.mAccuracy != ((LanrodexLocation) object).mAccuracy) {
            return false;
        } else {
            return this.mTimestamp == ((LanrodexLocation) object).mTimestamp;
        }
    }


    @Override
    public String toString() {
        HashMap<String, Object> map = map();
        StringBuilder sb = new StringBuilder();

        // Entries come out in HashMap iteration order, not in the order map() put them.
        Iterator<String> iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();

            // The buffer is empty only before the first entry, so each later entry gets a
            // separator.
            if (sb.length() > 0) {
                sb.append(", "); //$NON-NLS-1$
            }

            sb.append(key);
            sb.append(": "); //$NON-NLS-1$
            sb.append(String.valueOf(map.get(key)));
        }

        return sb.toString();
    }
}
