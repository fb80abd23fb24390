/*
 * Holds one page of events read from the "Results" key and turns them into the plugin library's
 * EventList. Paging fields come from PagedResponse, and convert maps each LanrodexEvent through
 * its own convert, keeping the order of the list.
 */
package com.lanrodex.api.entity.response;

import com.google.gson.annotations.SerializedName;
import com.lanrodex.api.entity.LanrodexEntity;
import com.lanrodex.pluginlib.model.EventList;

import java.util.List;

/**
 * A list of Events wrapper
 */
public class LanrodexEventList extends PagedResponse implements LanrodexEntity {
    @SerializedName("Results")
    public List<LanrodexEvent> mEvents;

    public LanrodexEventList() {

    }

    public LanrodexEventList(List<LanrodexEvent> events) {
        mEvents = events;
    }

    @Override
    public String toString() {
        StringBuilder toString = new StringBuilder();

        toString.append("Event List(");
        // i counts the events already written, so the ", " separator goes only between entries:
        // events A and B give "Event List(A, B)".
        int i = 0;
        for (LanrodexEvent event:
                mEvents) {
            if (i > 0) {
                toString.append(", ");
            }
            toString.append(event.toString());
            i++;
        }
        toString.append(")");

        return toString.toString();
    }

    @Override
    public boolean equals(Object obj) {
        LanrodexEventList list = (LanrodexEventList) obj;

        return mEvents.equals(list.mEvents);
    }

    @Override
    public EventList convert() {
        EventList list = new EventList();
        // The no-argument constructor leaves mEvents null, so this guard makes convert return an
        // empty EventList for a null or empty list.
        if (mEvents != null && !mEvents.isEmpty()) {
            for (LanrodexEvent event : mEvents) {
                list.add(event.convert());
            }
        }

        return list;
    }
}
