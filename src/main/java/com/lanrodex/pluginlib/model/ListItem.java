package com.lanrodex.pluginlib.model;

/**
 * Interface for an item that will be show in a list view
 */
public interface ListItem {
	/**
	 * Id a list view uses for an item. Event returns its event id and LabelCountItem returns its
	 * status id.
	 */
	public int getListItemId();
}
