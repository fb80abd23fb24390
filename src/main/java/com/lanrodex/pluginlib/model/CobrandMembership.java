package com.lanrodex.pluginlib.model;

import com.lanrodex.pluginlib.utils.Utils;

import java.util.HashMap;

/***
 * <p>A Cobrand entity membership.</p>
 */
public class CobrandMembership extends BaseModel {

	/***
	 * The unique identifier of the membership.
	 */
	public int mMemberId;

	/***
	 * The name of the membership.
	 */
	public String mMemberName;

	/***
	 * Creates a new instance of the {@code CobrandMembership} class.
	 */
	public CobrandMembership() {
	}

	/***
	 * Creates a new instance of the {@code CobrandMembership} class.
	 *
	 * @param memberId   The unique identifier of the membership.
	 * @param memberName The name of the membership.
	 */
	public CobrandMembership(int memberId, String memberName) {
		mMemberId = memberId;
		mMemberName = memberName;
	}

	/***
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		// Text output reuses map(), so key order follows HashMap iteration.
		HashMap<String, Object> hashMap = map();
		StringBuilder sb = new StringBuilder();

		for (String key : hashMap.keySet()) {
			if (sb.length() > 0) {
				sb.append(", ");
			}
			sb.append(key);
			sb.append(": ");
			sb.append(hashMap.get(key));
		}

		return sb.toString();
	}

	/***
	 * {@inheritDoc}
	 */
	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof CobrandMembership)) {
			return false;
		}

		// Equality uses the member ID and the name, the same two fields that map() sends.
		if (mMemberId != ((CobrandMembership) obj).mMemberId) {
			return false;
		}

		return Utils.compareObjects(mMemberName, ((CobrandMembership) obj).mMemberName);
	}

	/***
	 * {@inheritDoc}
	 */
	@Override
	protected HashMap<String, Object> map() {
		// A null member name is sent as an empty string; the ID is always present.
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("member_id", mMemberId);
		map.put("member_name", nullCheckString(mMemberName));
		return map;
	}
}
