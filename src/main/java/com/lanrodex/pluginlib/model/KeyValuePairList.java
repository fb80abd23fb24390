/*
 * Holds a list of key/value pairs; toString wraps the pairs' strings in "KeyValuePairList(" and
 * ")", separated by commas.
 */
package com.lanrodex.pluginlib.model;

import com.lanrodex.pluginlib.response.ListEntity;

public class KeyValuePairList extends ListEntity<KeyValuePair> {

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		
		int cnt = 0;
		sb.append("KeyValuePairList(");
		for (KeyValuePair metroArea : mList) {
			if (cnt > 0) { sb.append(", "); }
			sb.append(metroArea.toString());
			cnt++;
		}
		sb.append(")");
		
		return sb.toString();
	}
}
