/*
 * Pairs a numeric geography id with a display name. `map()` exposes both under fixed keys, and
 * `toString()` prints that table. Two areas are equal only when both the id and the name match.
 */
package com.lanrodex.pluginlib.model;

import com.lanrodex.pluginlib.utils.Utils;

import java.util.HashMap;

/**
 * Metro area.
 */
public class MetroArea extends BaseModel {
	public MetroArea() {
	}

	public MetroArea(int geographyId, String name) {
		this.mId = geographyId;
		this.mName = name;
	}

	@Override
	protected HashMap<String, Object> map() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("geography_id", mId);
		map.put("name", nullCheckString(mName));
		return map;
	}

	/**
	 * Gives "geography_id: 5, name: ..." or the reverse, depending on HashMap iteration order.
	 */
	@Override
	public String toString() {
		HashMap<String, Object> map = map();
		StringBuilder result = new StringBuilder();
		for (String key : map.keySet()) {
			if (result.length() > 0) {
				result.append(", ");
			}
			result.append(key);
			result.append(": ");
			result.append(map.get(key));
		}
		return result.toString();
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof MetroArea)) {
			return false;
		}
		if (mId != ((MetroArea) obj).mId) {
			return false;
		}
		if (!Utils.compareObjects(mName, ((MetroArea) obj).mName)) {
			return false;
		}
		return true;
	}

	public int mId;

	public String mName;
}
