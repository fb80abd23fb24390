/*
 * Wraps one SchedulePickupEntity that is set only through the constructor. Source and authority
 * come from VAMRequest, so the source starts as REFRESH.
 */
package com.lanrodex.pluginlib.request.vam;

import com.lanrodex.pluginlib.model.SchedulePickupEntity;

public class SchedulePickupRequest extends VAMRequest {

    public SchedulePickupRequest(SchedulePickupEntity entity) {
        mEntity = entity;
    }

    public SchedulePickupEntity getEntity() {
        return mEntity;
    }

    private SchedulePickupEntity mEntity;
}
