/*
 * Holds MetroArea entries in the inherited `mList` and adds only a string form that joins each
 * area's text inside "MetroAreaList(...)".
 */
package com.lanrodex.pluginlib.model;

import com.lanrodex.pluginlib.response.ListEntity;

/**
 * Metro area list.
 */
public class MetroAreaList extends ListEntity<MetroArea> {
	@Override
	public String toString() {
		StringBuilder result = new StringBuilder();
		result.append("MetroAreaList(");
		int index = 0;
		for (MetroArea eventList : mList) {
			if (index > 0) {
				result.append(", ");
			}
			result.append(eventList.toString());
			index++;
		}
		result.append(")");
		return result.toString();
	}
}
