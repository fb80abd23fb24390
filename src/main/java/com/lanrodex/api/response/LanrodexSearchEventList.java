/*
 * Holds the "Results" array of a paged search response as LanrodexSearchEvent objects and converts
 * them, in order, into the plugin's EventList by calling each event's convert(). It also joins the
 * events' toString output into one string and compares instances by their event lists.
 */
package com.lanrodex.api.response;

import com.google.gson.annotations.SerializedName;
import com.lanrodex.api.entity.LanrodexEntity;
import com.lanrodex.pluginlib.model.EventList;

import java.util.List;

public class LanrodexSearchEventList extends com.lanrodex.api.entity.response.PagedResponse implements LanrodexEntity {
	@SerializedName("Results")
	protected List<LanrodexSearchEvent> mEvents;

	public LanrodexSearchEventList() {
		super();
	}

	public LanrodexSearchEventList(List<LanrodexSearchEvent> events) {
		super();
		setEvents(events);
	}

	public List<LanrodexSearchEvent> getEvents() {
		return mEvents;
	}

	public void setEvents(List<LanrodexSearchEvent> events) {
		mEvents = events;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("Event List(");

		int i = 0;
		// Joins entries with ", ", so for two events A and B the result is "Event List(A, B)";
		// mEvents must be non-null here.
		for (LanrodexSearchEvent evt : mEvents) {
			if (i > 0) {
				sb.append(", ");
			}
			sb.append(evt.toString());

			i++;
		}

		sb.append(")");

		return sb.toString();
	}

	@Override
	public boolean equals(Object object) {
		// Compares only the event lists, not inherited PagedResponse fields. The argument must be
		// a LanrodexSearchEventList.
		return mEvents.equals(((LanrodexSearchEventList) object).getEvents());
	}

	@Override
	public EventList convert() {
		EventList eventList = new EventList();

		// A null or empty list yields an empty EventList rather than null.
		if (mEvents != null && !mEvents.isEmpty()) {
			for (LanrodexSearchEvent event : mEvents) {
				eventList.add(event.convert());
			}
		}

		return eventList;
	}
}
