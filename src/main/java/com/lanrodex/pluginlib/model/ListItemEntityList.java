/*
 * Holds a list of list item entities; toString joins their strings with commas, and these use
 * Object's default form since ListItemEntity defines none.
 */
package com.lanrodex.pluginlib.model;

import com.lanrodex.pluginlib.response.ListEntity;

public class ListItemEntityList extends ListEntity<ListItemEntity> {

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		
		int cnt = 0;
		sb.append("ListItemEntityList(");
		for (ListItemEntity i : mList) {
			if (cnt > 0) { sb.append(", "); }
			sb.append(i.toString());
			cnt++;
		}
		sb.append(")");
		
		return sb.toString();
	}
}
