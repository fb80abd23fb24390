package com.lanrodex.pluginlib.model;

import java.util.HashMap;

/**
 * Model for an item with a label and a count.
 * 
 */
public class LabelCountItem extends BaseModel implements ListItem {
	/**
	 * mStatusId is the item id. map() carries only id and label, not count or sort order.
	 */
	public int mStatusId;
	public String mLabel;
	public int mCount;
	public int mSortOrder;
	
	/**
	 * Default constructor.
	 */
	public LabelCountItem() {}
	
	/**
	 * 
	 * @param id
	 */
	public LabelCountItem(int id) {
		mStatusId = id;
	}
	
	/**
	 * 
	 * @param id
	 * @param label
	 */
	public LabelCountItem(int id, String label) {
		mStatusId = id;
		mLabel = label;
	}
	
	/**
	 * 
	 * @param id
	 * @param label
	 * @param count
	 */
	public LabelCountItem(int id, String label, int count) {
		mStatusId = id;
		mLabel = label;
		mCount = count;
	}
	
	/**
	 * 
	 * @param id
	 * @param count
	 * @param sortOrder
	 */
	public LabelCountItem(int id, int count, int sortOrder) {
		// This constructor leaves mLabel null.
		mStatusId = id;
		mCount = count;
		mSortOrder = sortOrder;
	}
	
	/**
	 * 
	 * @param id
	 * @param label
	 * @param count
	 * @param sortOrder
	 */
	public LabelCountItem(int id, String label, int count, int sortOrder) {
		mStatusId = id;
		mLabel = label;
		mCount = count;
		mSortOrder = sortOrder;
	}

	@Override
	protected HashMap<String, Object> map() {
		HashMap<String, Object> data = new HashMap<String, Object>();
		
		data.put("status_id", mStatusId);
		data.put("status_name", nullCheckString(mLabel));

		return data;
	}

	@Override
	public String toString() {
		// The label goes through nullCheckString. Id, label, count and order all appear here, and
		// equals() relies on that.
		return "LabelCountItem: {id: " + mStatusId + ", name: " + nullCheckString(mLabel) + ", count:" + mCount + ", order: " + mSortOrder + "}";
	}


	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		
		// Equality is decided by printed text, so id, label, count and sort order must all match.
		// Any object whose toString() gives the same text also counts as equal.
		return toString().equals(o.toString());
	}

	/**
	 * Returns the mStatusId
	 * @return
	 */
	public int getStatusId() {
		return mStatusId;
	}
	
	public String getLabel() {
		return mLabel;
	}
	
	public int getCount() {
		return mCount;
	}
	public int getSortOrder() {
		return mSortOrder;
	}
	@Override
	public int getListItemId() {
		return getStatusId();
	}

}
