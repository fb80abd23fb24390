/*
 * Models a headline as an id and label. map() exposes them as headline_id and headline_name for
 * toString, and equals compares the id, then the label.
 */
package com.lanrodex.pluginlib.model;

import com.lanrodex.pluginlib.utils.Utils;

import java.util.HashMap;
import java.util.Set;

public class Headline extends BaseModel {
	public int mId;
	public String mLabel;
	
	/**
	 * Default constructor
	 */
	public Headline() {}
	
	public Headline(int id, String label) {
		mId = id;
		mLabel = label;
	}
	
	public int getId() {
		return mId;
	}
	
	public String getLabel() {
		return mLabel;
	}
	
	@Override
	protected HashMap<String, Object> map() {
		HashMap<String, Object> data = new HashMap<String, Object>();
		
		data.put("headline_id", mId);
		data.put("headline_name", nullCheckString(mLabel));
		
		return data;
	}

	@Override
	public String toString() {
		// Builds the string from map(), so it shows the mapped keys rather than field names, in
		// HashMap iteration order and with no prefix.
		HashMap<String, Object> map = map();
		
		StringBuilder sb = new StringBuilder();
		
		Set<String> keys = map.keySet();
		
		for(String key : keys) {
			if (sb.length() > 0) { sb.append(", "); }
			String value = String.valueOf(map.get(key));
			sb.append(key).append(": ").append(value);
		}
		
		return sb.toString();
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		
		if (mId != ((Headline)o).mId) {
			return false;
		}
		
		// Labels go through Utils.compareObjects once the ids match.
		if (!Utils.compareObjects(mLabel, ((Headline)o).mLabel)) {
			return false;
		}
		
		return true;
	}
}
