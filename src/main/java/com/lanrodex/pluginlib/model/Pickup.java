/*
 * Models a scheduled pickup: an id, a carrier, a local start and end time, and an address.
 * Identity rests on the id alone, since equals() and hashCode() look at nothing else, and
 * getListItemId() exposes that same id for list use. map() flattens the carrier and address into
 * id and name keys, while toString() builds a readable line and skips any part that is null.
 */
package com.lanrodex.pluginlib.model;

import java.util.Date;
import java.util.HashMap;

/**
 * Model class for holding Pickup data.
 *
 */

public class Pickup extends BaseModel implements ListItem {

    public int mId;
    public Carrier mCarrier;
    public Date mStartDateTimeLocal;
    public Date mEndDateTimeLocal;
    public Address mAddress;

    @Override
    protected HashMap<String, Object> map() {
        HashMap<String, Object> data = new HashMap<String, Object>();
        data.put("pickup_id",  mId);
        // map() reads mCarrier and mAddress directly, so both must be set before it is called;
        // toString() has no such need.
        data.put("carrier_name", nullCheckString(mCarrier.mCarrierName));
        data.put("carrier_id", mCarrier.mCarrierId);
        data.put("start_date", nullCheckDate(mStartDateTimeLocal));
        data.put("end_date", nullCheckDate(mEndDateTimeLocal));
        data.put("address_id", mAddress.mAddressId);
        data.put("address_name", mAddress.mAddressName);
        return data;
    }

    public int getId() {
        return mId;
    }

    @Override
    public int getListItemId() {
        return mId;
    }

    public Carrier getCarrier() {
        return mCarrier;
    }

    public Date getStartDateTimeLocal() {
        return mStartDateTimeLocal;
    }

    public Date getEndDateTimeLocal() {
        return mEndDateTimeLocal;
    }

    public Address getAddress() {
        return mAddress;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Pickup {");

        sb.append(" Id: ").append(mId);
        if (mStartDateTimeLocal != null) {
            sb.append(", mStartDateTimeLocal: ").append(mStartDateTimeLocal.toString());
        }
        if (mEndDateTimeLocal != null) {
            sb.append(", mEndDateTimeLocal: ").append(mEndDateTimeLocal.toString());
        }
        if (mCarrier != null) {
            sb.append(", CarrierId: ").append(mCarrier.mCarrierId);
            sb.append(", CarrierName: ").append(mCarrier.mCarrierName);
        }
        if (mAddress != null) {
            sb.append(", Address").append(mAddress.toString());
        }

        sb.append("}");

        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        // Two pickups with the same id are equal even if their times, carrier or address differ,
        // e.g. two id-7 pickups with different windows.
        if (!(o instanceof Pickup)) {
            return false;
        }
        return mId == ((Pickup)o).mId;
    }

    @Override
    public int hashCode() {
        // Returning the id keeps hashCode consistent with equals(), because equal ids give equal
        // hashes.
        return mId;
    }
}
