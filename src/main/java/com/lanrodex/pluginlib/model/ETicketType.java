/*
 * Holds a ticket type's numeric id, label and optional info text, and exposes it as a key/value
 * map and a readable string. Equality and the map use only the id and label; info appears only in
 * toString.
 */
package com.lanrodex.pluginlib.model;

import com.lanrodex.pluginlib.utils.StringUtils;
import com.lanrodex.pluginlib.utils.Utils;

import java.util.HashMap;

public class ETicketType extends BaseModel {
	public int mId;
	public String mLabel;
	public String mInfo;
	
	/**
	 * Default constructor
	 */
	public ETicketType() {}
	
	public ETicketType(int id, String label) {
		mId = id;
		mLabel = label;
	}
	
	public int getId() {
		return mId;
	}
	
	public String getLabel() {
		return mLabel;
	}
	
	public String getInfo() {
		return mInfo;
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		
		sb.append("ETicketType: {");
		
		sb.append(" mId: ").append(mId).append(", mLabel: ").append(mLabel);
		// The info part is printed only when StringUtils reports it non-empty, so a null or empty
		// mInfo leaves the string with just the id and label.
		if (!StringUtils.isEmptyString(mInfo)) {
			sb.append(", mInfo: ").append(mInfo);
		}
		sb.append(" }");
		
		return sb.toString();
	}

	@Override
	protected HashMap<String, Object> map() {
		HashMap<String, Object> data = new HashMap<String, Object>();
		
		data.put("ticket_type_id", mId);
		data.put("ticket_type_label", nullCheckString(mLabel));

		return data;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		
		if (mId != ((ETicketType)o).mId) {
			return false;
		}
		
		if (!Utils.compareObjects(mLabel, ((ETicketType)o).mLabel)) {
			return false;
		}
		
		return true;
	}

}
