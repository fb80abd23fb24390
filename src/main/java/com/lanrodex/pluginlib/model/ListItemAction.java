package com.lanrodex.pluginlib.model;

/**
 * Represents an action related to a list item.
 */
public class ListItemAction {
	
	/** single click */
	public static final int ACTION_SINGLE_CLICK = 1;
	
	/** long click */
	public static final int ACTION_LONG_CLICK = 2;
	
	/** options */
	public static final int ACTION_OPTIONS = 3;
	
	/** The action */
	private int mAction;
	
	/** The data */
	private Object mData;
	
	/**
	 * Constructor
	 * 
	 * @param action
	 * @param data
	 */
	public ListItemAction (int action, Object data) {
		// Neither this constructor nor setAction checks that action is one of the ACTION_
		// constants. Data is stored as given and may be null.
		mAction = action;
		mData = data;
	}
	
	public int getAction() {
		return this.mAction;
	}
	
	public void setAction(int action) {
		mAction = action;
	}
	
	public Object getData() {
		return mData;
	}

	public void setData(Object data) {
		this.mData = data;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		
		sb.append("ListItemAction {");
		// mData prints through its own toString(), or as "null" when it is null.
		sb.append("mAction: ").append(mAction).append(", mData: ").append(mData);
		sb.append(" }");
		
		return sb.toString();
	}
}
