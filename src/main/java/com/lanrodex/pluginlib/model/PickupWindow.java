/*
 * Holds a local start and end time for a pickup window; its text form shows only the start time,
 * or "null" when no start is set.
 */
package com.lanrodex.pluginlib.model;

import java.util.Date;

/**
 *
 * Model class for hold pickup window data
 *
 */
public class PickupWindow {

    public Date mStartDateTimeLocal;
    public Date mEndDateTimeLocal;

    public PickupWindow(Date startTime, Date endTime){
        mStartDateTimeLocal = startTime;
        mEndDateTimeLocal = endTime;
    }

    @Override
    public String toString() {
        return mStartDateTimeLocal != null ? mStartDateTimeLocal.toString() : "null";
    }
}
