/*
 * Models a geography as an id and name. map() gives geography_id and name entries, which toString
 * joins; equals compares the fields one by one.
 */
package com.lanrodex.pluginlib.model;

import com.lanrodex.pluginlib.utils.Utils;

import java.util.HashMap;
import java.util.Set;

/**
 * Model for a Geography.
 * 
 */
public class Geography extends BaseModel {
	public int mId;
	public String mName;
	
	/** default constructor */
	public Geography() {}
	
	/**
	 * Constructor.
	 * 
	 * @param id
	 * @param name
	 */
	public Geography(int id, String name) {
		mId = id;
		mName = name;
	}
	
	@Override
	protected HashMap<String, Object> map() {
		HashMap<String, Object> data = new HashMap<String, Object>();
		
		data.put("geography_id", mId);
		data.put("name", nullCheckString(mName));
		
		return data;
	}
	
	@Override
	public String toString() {
		// toString has no prefix or braces: it joins the map's entries as "key: value" pairs
		// separated by commas, in HashMap iteration order.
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
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		
		if (mId != ((Geography)obj).mId) {
			return false;
		}
		
		// Names are compared through Utils.compareObjects once the ids match.
		if (!Utils.compareObjects(mName, ((Geography)obj).mName)) {
			return false;
		}
		
		return true;
	}

}
