/*
 * Holds a list of geographies; toString wraps the items' strings in "GeographyList(" and ")" with
 * comma separators.
 */
package com.lanrodex.pluginlib.model;

import com.lanrodex.pluginlib.response.ListEntity;

public class GeographyList extends ListEntity<Geography> {

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		
		int cnt = 0;
		sb.append("GeographyList(");
		for (Geography geo : mList) {
			if (cnt > 0) { sb.append(", "); }
			sb.append(geo.toString());
			cnt++;
		}
		sb.append(")");
		
		return sb.toString();
	}
}
