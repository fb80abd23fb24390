/*
 * Holds a list of events and adds in-place date sorting and a comma-joined string form.
 */
package com.lanrodex.pluginlib.model;

import com.lanrodex.pluginlib.response.ListEntity;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * List of Events.
 * 
 */
public class EventList extends ListEntity<Event> {

	/**
	 * Default constructor.
	 */
	public EventList() {
		super();
	}
	
	/**
	 * Constructor.
	 * 
	 * @param list
	 */
	public EventList(List<Event> list) {
		super(list);
	}

	/**
	 * Sort this list by date.
	 */
	public void sortByDate() {
		
		// Sorts mList in place with the latest start date first, since event2 is compared against
		// event1; every event needs a non-null mEventStartDate or the comparison throws a
		// NullPointerException.
		Collections.sort(this.mList, new Comparator<Event>() {
		    public int compare(Event event1, Event event2) {
		        return event2.mEventStartDate.compareTo(event1.mEventStartDate);
		    }
		});
		
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		
		int cnt = 0;
		sb.append("EventList(");
		for (Event e : mList) {
			if (cnt > 0) { sb.append(", "); }
			sb.append(e.toString());
			cnt++;
		}
		sb.append(")");
		
		return sb.toString();
	}
}
