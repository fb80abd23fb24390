/*
 * Holds the available network listing strategies in a ListEntity and looks one up by its numeric
 * id.
 */
package com.lanrodex.pluginlib.model;

import com.lanrodex.pluginlib.response.ListEntity;

import java.util.List;

public class NetworkListingStrategyList extends ListEntity<NetworkListingStrategy> {
	
	public NetworkListingStrategyList() {		
	}
	
	public NetworkListingStrategyList(List<NetworkListingStrategy> lst) {
		super(lst);
	}

	/**
	 * Scans the list in order and returns the first strategy whose id matches. It returns null
	 * when none matches, so callers must handle a missing strategy.
	 */
	public NetworkListingStrategy getStrategyById(int strategyId) {
		for (NetworkListingStrategy currStrategy : this.mList) {
			if (currStrategy.getId() == strategyId) {
				return currStrategy;
			}
		}
		return null;
	}
	
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("StrategyList(");
		int count = 0;
		for (NetworkListingStrategy strategy : mList) {
			if (count > 0) {
				sb.append(", ");
			}
			sb.append(strategy.toString());
			count++;
		}
		sb.append(")");
		return sb.toString();
	}
}
