/*
 * Holds a pickup window's local start and end times and converts them into the plugin library's
 * PickupWindow.
 */
package com.lanrodex.api.entity.response;

import com.google.gson.annotations.SerializedName;
import com.lanrodex.api.entity.LanrodexEntity;
import com.lanrodex.pluginlib.model.PickupWindow;

import java.util.Date;

public class LanrodexPickupWindow implements LanrodexEntity {

    public LanrodexPickupWindow(Date startDateTimeLocal, Date endDateTimeLocal) {
        mStartDateTimeLocal = startDateTimeLocal;
        mEndDateTimeLocal = endDateTimeLocal;
    }

    @SerializedName("StartDateTimeLocal")
    public Date mStartDateTimeLocal;

    @SerializedName("EndDateTimeLocal")
    public Date mEndDateTimeLocal;

    @Override
    public Object convert() {
        // Start comes before end in the PickupWindow constructor arguments, and the same Date
        // references are passed on.
        return new PickupWindow(mStartDateTimeLocal,mEndDateTimeLocal);
    }
}
