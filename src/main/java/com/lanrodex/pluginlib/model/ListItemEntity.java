package com.lanrodex.pluginlib.model;

/**
 * Model for items in list views.
 * 
 */
public class ListItemEntity {
	
	/**
	 * Id and entity are untyped, so any key or model object can be attached. This class has no
	 * toString(), equals() or hashCode() of its own, so it prints and compares by identity.
	 */
	private Object mId;
	private String mLabel;
	private Object mEntity;
	
	/**
	 * Default constructor.
	 */
	public ListItemEntity() {}
	
	/**
	 * Constructor.
	 * 
	 * @param id
	 * @param label
	 * @param entity
	 */
	public ListItemEntity(Object id, String label, Object entity) {
		mId = id;
		mLabel = label;
		mEntity = entity;
	}
	
	/**
	 * Returns the mId
	 * @return
	 */
	public Object getId() {
		return mId;
	}
	/**
	 * Sets the the mId to value
	 * @param mId
	 */
	public void setId(Object mId) {
		this.mId = mId;
	}
	/**
	 * Returns the mLabel
	 * @return
	 */
	public String getLabel() {
		return mLabel;
	}
	/**
	 * Sets the the mLabel to value
	 * @param mLabel
	 */
	public void setLabel(String mLabel) {
		this.mLabel = mLabel;
	}
	/**
	 * Gets the entity associated with this item
	 * @return
	 */
	public Object getEntity() {
		return mEntity;
	}
	/**
	 * Sets the entity associated with this item.
	 * @param entity
	 */
	public void setEntity(Object entity) {
		mEntity = entity;
	}
}
