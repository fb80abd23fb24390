/*
 * Pairs a status group id with a status id. equals matches on both ids, toString prints them, and
 * map() supplies them to BaseModel under the group_id and status_id keys.
 */
package com.lanrodex.pluginlib.model;

import java.util.HashMap;

/**
 * Model holding a status group id and a status id.
 *
 */
public class SelfServiceStatusGroupStatus extends BaseModel {
	public int mGroupId;
	public int mStatusId;
	
	public SelfServiceStatusGroupStatus(int groupId, int statusId) {
		mGroupId = groupId;
		mStatusId = statusId;
	}
	
	@Override
	public String toString() {
		String statusGroupStatusString = "groupId: " + mGroupId + ", StatusId: " + mStatusId ;

		return statusGroupStatusString;
	}
	
	@Override
	public boolean equals(Object object) {
		// Null gives false; otherwise the group id and the status id must both match.
		if (object != null && mGroupId == ((SelfServiceStatusGroupStatus) object).mGroupId &&
				mStatusId == ((SelfServiceStatusGroupStatus) object).mStatusId) {
			return true;
		}
		
		return false;
	}	
	@Override
	protected HashMap<String, Object> map() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("group_id", mGroupId);
		map.put("status_id", mStatusId);
		
		return map;
	}
}
