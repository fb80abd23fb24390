package com.lanrodex.pluginlib.model;

import com.lanrodex.pluginlib.utils.Utils;

import java.util.HashMap;

/***
 * <p>A Cobrand OptIns.</p>
 */
public class CobrandOptIns extends BaseModel {

	/***
	 * The unique identifier of the OptIn.
	 */
	public int mId;

	/***
	 * The caption of the OptIn.
	 */
	public String mCaption;

	/***
	 * Indicates whether the opt-in has been ticked.
	 */
	public boolean mIsTicked;

	/***
	 * Creates a new instance of the {@code CobrandOptIns} class.
	 */
	public CobrandOptIns() {
	}

	/***
	 * Creates a new instance of the {@code CobrandOptIns} class.
	 *
	 * @param id       The unique identifier of the OptIn.
	 * @param caption  The caption of the OptIn.
	 * @param ticked   Indicates whether the opt-in has been ticked.
	 */
	public CobrandOptIns(int id, String caption, boolean ticked) {
		// The ticked argument fills mIsTicked, which isTicked() returns.
		mId = id;
		mCaption = caption;
		mIsTicked = ticked;
	}

	/***
	 * {@inheritDoc}
	 */
	@Override
	protected HashMap<String, Object> map() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		// Keys are the request-body names; the key "optIns_id" keeps its mixed case.
		map.put("optIns_id", mId);
		map.put("caption", nullCheckString(mCaption));
		map.put("ticked", mIsTicked);
		return map;
	}

	/***
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		// Text output reuses map(), so a null caption prints as empty and key order is not fixed.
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
	public boolean equals(Object o) {
		if (!(o instanceof CobrandOptIns)) {
			return false;
		}

		// Equality covers all three fields: the ID, the caption and the ticked state.
		if (mId != ((CobrandOptIns) o).mId) {
			return false;
		}

		if (!Utils.compareObjects(mCaption, ((CobrandOptIns) o).mCaption)) {
			return false;
		}

		return mIsTicked == ((CobrandOptIns) o).mIsTicked;

	}

	/***
	 * Retrieves the opt-in identifier.
	 *
	 * @return The opt-in identifier.
	 */
	public int getId() {
		return this.mId;
	}

	/***
	 * Retrieves the opt-in caption.
	 *
	 * @return The opt-in caption.
	 */
	public String getCaption() {
		return this.mCaption;
	}

	/***
	 * Indicates whether the opt-in is ticked.
	 *
	 * @return {@code true} if the opt-in is ticked; otherwise {@code false}.
	 */
	public boolean isTicked() {
		return this.mIsTicked;
	}
}
