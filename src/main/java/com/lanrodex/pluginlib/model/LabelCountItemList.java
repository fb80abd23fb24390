/*
 * Holds a list of label/count items, created empty or from a given list passed to ListEntity, and
 * prints each item's string between "LabelCountItemList(" and ")".
 */
package com.lanrodex.pluginlib.model;

import com.lanrodex.pluginlib.response.ListEntity;

import java.util.List;

public class LabelCountItemList extends ListEntity<LabelCountItem> {

	public LabelCountItemList() {
		super();
	}
	
	public LabelCountItemList(List<LabelCountItem> list) {
		super(list);
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		
		int cnt = 0;
		sb.append("LabelCountItemList(");
		for (LabelCountItem i : mList) {
			if (cnt > 0) { sb.append(", "); }
			sb.append(i.toString());
			cnt++;
		}
		sb.append(")");
		
		return sb.toString();
	}
}
