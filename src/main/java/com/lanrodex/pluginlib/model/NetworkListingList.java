/*
 * Carries a batch of network listings through ListEntity, together with a list of deleted GUIDs.
 * The deleted list starts out empty. The second constructor, the third constructor's deleted-GUIDs
 * argument and setDeletedGuids all store the caller's reference as given. toString walks both
 * lists, so it needs a non-null deleted list.
 */
package com.lanrodex.pluginlib.model;

import com.lanrodex.pluginlib.response.ListEntity;

import java.util.ArrayList;
import java.util.List;

public class NetworkListingList extends ListEntity<NetworkListing> {
	
	List<String> mDeletedGuids = new ArrayList<String>();
	
	public NetworkListingList() {		
	}
	
	public NetworkListingList(List<NetworkListing> lst) {
		super(lst);
	}
	
	public NetworkListingList(List<NetworkListing> lst, List<String> deletedGuids) {
		super(lst);
		mDeletedGuids = deletedGuids;
	}

	public List<String> getDeletedGuids() {
		return mDeletedGuids;
	}
	
	public void setDeletedGuids(List<String> deletedGuids) {
		mDeletedGuids = deletedGuids;
	}
	
	public String toString() {
		
		StringBuilder sb = new StringBuilder();
		sb.append("NetworkListingList(");
		int count = 0;
		for (NetworkListing listing : mList) {
			if (count > 0) {
				sb.append(", ");
			}
			sb.append(listing.toString());
			count++;
		}
		sb.append(")");
		
		sb.append("Deleted guids: {");
		// A separator follows every GUID except the last; for example, ["a", "b"] prints as {a,
		// b}.
		for (int i = 0; i < mDeletedGuids.size(); i++) {
			sb.append(mDeletedGuids.get(i));
			if (i != mDeletedGuids.size() - 1) {
				sb.append(", ");
			}
		}
		sb.append("}");
		return sb.toString();
	}
}
