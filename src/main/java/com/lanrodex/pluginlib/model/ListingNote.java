package com.lanrodex.pluginlib.model;

/**
 * Id/label pair for a listing note.
 */
public class ListingNote {
	public int mId;
	public String mLabel;

	public ListingNote(int id, String label) {
		mId = id;
		mLabel = label;
	}

	public int getId() {
		return mId;
	}

	public String getLabel() {
		return mLabel;
	}
}
