package com.lanrodex.pluginlib.model;

import java.util.Date;
import java.util.HashMap;

/***
 * <p>Base class of all Entity classes.</p>
 */
public abstract class BaseModel {

	// This is protected, because we don't want anyone creating an instance of
	// this class
	/***
	 * Creates a new instance of the derived type.
	 */
	protected BaseModel() {
	}

	/**
	 * Public entry to the protected map(), so callers outside the hierarchy can read the
	 * request-body fields.
	 */
	public HashMap<String, Object> modelMap() {
		return map();
	}

	// This method MUST be overridden by ALL descendents.
	/***
	 * <p>Represents the internal state of the entity in a consistent way,
	 * mapping property names to values suitable for inclusion in the JSON body
	 * of a request.</p>
	 * 
	 * @return A map of property names to values in the entity's internal state.
	 */
	protected abstract HashMap<String, Object> map();

	/***
	 * <p>Ensures that Strings returns from this package don't have any null
	 * values in them.</p>
	 * 
	 * @param string
	 *            Any String value.
	 * @return The original String or empty String if the original String is
	 *         null.
	 */
	public String nullCheckString(String string) {
		// Null becomes the empty string, so string fields placed in a map never hold null.
		if (string == null) {
			return "";
		}
		return string;
	}

	/***
	 * <p>Ensures that Date values returned from this package don't have any
	 * null values in them.</p>
	 * 
	 * @param date
	 *            Any Date value.
	 * @return The original Date or null if the original Date is null.
	 */
	public Date nullCheckDate(Date date) {
		// Both branches return the argument, so a null date stays null.
		if (date == null) {
			return null;
		}
		return date;
	}
}
