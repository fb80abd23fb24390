/*
 * Describes a change to one network listing as the listing's id plus a map from integer keys to
 * values. The no-argument constructor starts with an empty HashMap, while the other constructor
 * and setValueMap store the caller's map as given. toString prints each entry, and equals compares
 * the id and the map through Utils.compareObjects.
 */
package com.lanrodex.pluginlib.model;

import com.lanrodex.pluginlib.utils.Utils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class NetworkListingUpdateEntity {
	
	public String mNetworkListingId;
	public Map<Integer, Object> valueMap;
	
	public NetworkListingUpdateEntity() {
		this.valueMap = new HashMap<Integer, Object>();
	}
	
	public NetworkListingUpdateEntity(String networkListingId, Map<Integer, Object> valueMap) {
		mNetworkListingId = networkListingId;
		this.valueMap = valueMap;
	}
	
	public Map<Integer, Object> getValueMap() {
		return valueMap;
	}

	public void setValueMap(Map<Integer, Object> valueMap) {
		this.valueMap = valueMap;
	}

	public String getNetworkListingId() {
		return mNetworkListingId;
	}
	
	public void setNetworkListingId(String listingId) {
		this.mNetworkListingId = listingId;
	}
	
	public String toString() {
		StringBuilder sb = new StringBuilder();
		
		sb.append("NetworkListingUpdateEntity { ")
		.append(" mNetworkListingId: ")
		.append(mNetworkListingId);
		
		if (valueMap != null && valueMap.size() > 0) {
			Set<Integer> keys = valueMap.keySet();
			// Keys print in whatever order the map iterates them. toString is called on each
			// value, so a null value throws NullPointerException.
			for (Integer key : keys) {
				sb.append(", Key: ")
				.append(key)
				.append(" : Value: ")
				.append(valueMap.get(key).toString());
			}
		}
		
		sb.append(" }");
		return sb.toString();
	}
	
	/**
	 * A null argument returns false. Any argument that is not a NetworkListingUpdateEntity fails
	 * the cast with ClassCastException.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj == null) return false;
		if (Utils.compareObjects(mNetworkListingId, ((NetworkListingUpdateEntity)obj).mNetworkListingId) == false) {
			return false;
		}
		
		if (Utils.compareObjects(valueMap, ((NetworkListingUpdateEntity)obj).valueMap) == false) {
			return false;
		}
		
		return true;
	}

}
