package com.lanrodex.pluginlib.model;

import java.util.HashMap;

/***
 * <p>Base class of all Ticket models.</p>
 */
public abstract class BaseTicket extends BaseModel {

	/***
	 * Identifier of the {@code Event} in the system.
	 */
	public int mEventId;

	/***
	 * The ticket's section, if any.
	 */
	public String mSection;

	/***
	 * The ticket's row, if any.
	 */
	public String mRow;

	/***
	 * In a range of seats, the smallest seat included in the range on the
	 * ticket.
	 */
	public String mSeatFrom;

	/***
	 * In a range of seats, the largest seat included in the range on the
	 * ticket.
	 */
	public String mSeatTo;

	/***
	 * {@inheritDoc}
	 */
	@Override
	protected HashMap<String, Object> map() {
		// Returns a new mutable map on each call; subclasses such as CobrandTicket add their own
		// keys to it.
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("event_id", mEventId);
		// Missing section, row and seat values go out as empty strings, never null.
		map.put("section", nullCheckString(mSection));
		map.put("row", nullCheckString(mRow));
		map.put("seat_from", nullCheckString(mSeatFrom));
		map.put("seat_to", nullCheckString(mSeatTo));
		return map;
	}

	/***
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		// Key order follows HashMap iteration, not the order of the puts.
		HashMap<String, Object> hashMap = map();
		StringBuilder sb = new StringBuilder();

		for (String key : hashMap.keySet()) {
			if (sb.length() > 0) {
				sb.append(", ");
			}
			sb.append(key);
			sb.append(": ");
			sb.append(hashMap.get(key));
		}

		return sb.toString();
	}
}
