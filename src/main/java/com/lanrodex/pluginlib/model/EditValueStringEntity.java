/*
 * Carries one edit request: an integer key, its new string value, and two flags for whether to
 * send a notification and whether to process it; toString lists all four fields.
 */
package com.lanrodex.pluginlib.model;

public class EditValueStringEntity {
	public int mKey;
	public String mValue;
	public boolean mDoNotification;
	public boolean mDoProcess;

	/**
	 * default constructor
	 */
	public EditValueStringEntity() {}
	
	public EditValueStringEntity(int key, String value, boolean notification, boolean process) {
		mKey = key;
		mValue = value;
		mDoNotification = notification;
		mDoProcess = process;
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();

		sb.append("EditValueStringEntity{");
		
		sb.append(" mKey: ").append(mKey);		
		sb.append(" mValue: ").append(mValue);
		sb.append(" mDoNotification: ").append(mDoNotification);
		sb.append(" mDoProcess: ").append(mDoProcess);
		
		return sb.toString();
		
	}
}
