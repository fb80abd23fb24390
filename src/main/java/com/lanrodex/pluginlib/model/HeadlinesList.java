/*
 * Holds a list of headlines; toString joins each headline's string with commas inside "Category("
 * and ")", so an empty list prints as "Category()".
 */
package com.lanrodex.pluginlib.model;

import com.lanrodex.pluginlib.response.ListEntity;

/**
 * Model for a list of headlines.
 * 
 */
public class HeadlinesList extends ListEntity<Headline> {

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		
		int cnt = 0;
		sb.append("Category(");
		for (Headline cat : mList) {
			if (cnt > 0) { sb.append(", "); }
			sb.append(cat.toString());
			cnt++;
		}
		sb.append(")");
		
		return sb.toString();
	}

}
