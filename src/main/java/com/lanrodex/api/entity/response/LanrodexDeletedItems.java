/*
 * Maps a response listing deleted items as two lists, GUID strings and integer ids. The
 * constructor starts both lists empty. toString prints each list's entries in order.
 */
package com.lanrodex.api.entity.response;

import com.google.gson.annotations.SerializedName;
import com.lanrodex.api.entity.LanrodexEntity;

import java.util.ArrayList;
import java.util.List;

public class LanrodexDeletedItems implements LanrodexEntity {

	//region Fields

	@SerializedName("DeletedGuids")
	public List<String> mDeletedGuids;

	@SerializedName("DeletedIds")
	public List<Integer> mDeletedIds;

	//endregion

	//region Constructors

	public LanrodexDeletedItems() {
		mDeletedGuids = new ArrayList<>();
		mDeletedIds = new ArrayList<>();
	}

	//endregion

	//region LanrodexEntity

	@Override
	public Object convert() {
		return null;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();

		builder.append("LanrodexDeletedItems").append(" {");
		builder.append(" mDeletedGuids: ").append("{");
		for (final String guid : mDeletedGuids) {
			// Each entry is followed by ", ", including the last one. For example, GUIDs a and b
			// print as "{a, b, } ".
			builder.append(guid).append(", ");
		}
		builder.append("} ");

		builder.append(" mDeletedIds: ").append("{");
		for (final Integer id : mDeletedIds) {
			// Same pattern as the GUIDs: ids 3 and 7 print as "{3, 7, } ", and an empty list
			// prints "{} ".
			builder.append(id).append(", ");
		}
		builder.append("} ").append("}");

		return builder.toString();
	}

	//endregion
}
