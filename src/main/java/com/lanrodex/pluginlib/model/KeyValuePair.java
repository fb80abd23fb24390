package com.lanrodex.pluginlib.model;

import com.lanrodex.pluginlib.utils.Utils;

/**
 * Untyped key/value holder. Either side may be any object and can be replaced through the setters.
 */
public class KeyValuePair {
	public Object mKey;
	public Object mValue;

	/**
	 * Default constructor
	 */
	public KeyValuePair() {
	}
	
	/**
	 * Constructor 
	 * 
	 * @param key
	 * @param value
	 */
	public KeyValuePair( Object key, Object value) {
		mKey = key;
		mValue = value;
	}

	/**
	 * Returns the key.
	 * @return
	 */
	public Object getKey() {
		return mKey;
	}

	/**
	 * Sets the key of this item
	 * @param key
	 */
	public void setKey(Object key) {
		this.mKey = key;
	}

	/**
	 * Returns the value.
	 * @return
	 */
	public Object getValue() {
		return mValue;
	}

	/**
	 * Sets the value of this item
	 * @param value
	 */
	public void setValue(Object value) {
		this.mValue = value;
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		
		sb.append("KeyValuePair:");
		// Key and value are both printed through String.valueOf(), so a null side prints as
		// "null".
		sb.append(" (").append("Key: ").append(String.valueOf(mKey)).append(", Value: ").append(String.valueOf(mValue)).append(")");
		
		return sb.toString();
	}
	
	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		
		// Equality needs both key and value to match through Utils.compareObjects.
		if (!Utils.compareObjects(mKey, ((KeyValuePair)o).mKey)) {
			return false;
		}
		
		if (!Utils.compareObjects(mValue, ((KeyValuePair)o).mValue)) {
			return false;
		}
		
		return true;
	}
}
