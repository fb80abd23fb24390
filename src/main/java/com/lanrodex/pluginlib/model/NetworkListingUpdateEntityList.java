/*
 * Groups network listing update entities in a ListEntity and prints them comma-separated inside
 * "NetworkListingUpdateEntity(...)".
 */
package com.lanrodex.pluginlib.model;

import com.lanrodex.pluginlib.response.ListEntity;

public class NetworkListingUpdateEntityList extends ListEntity<NetworkListingUpdateEntity> {
	
	public NetworkListingUpdateEntityList() {		
	}
	
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("NetworkListingUpdateEntity(");
		int count = 0;
		for (NetworkListingUpdateEntity listing : mList) {
			if (count > 0) {
				sb.append(", ");
			}
			sb.append(listing.toString());
			count++;
		}
		sb.append(")");
		return sb.toString();
	}

}
