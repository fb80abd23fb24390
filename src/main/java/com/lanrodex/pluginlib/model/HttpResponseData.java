/*
 * Holds an HTTP response's code, message and details, exposed as response_code, response_message
 * and response_details by map(). toString joins that map, and equals compares the three fields in
 * order.
 */
package com.lanrodex.pluginlib.model;

import com.lanrodex.pluginlib.utils.Utils;

import java.util.HashMap;
import java.util.Set;

/**
 * Model for storing response error data.
 * 
 */
public class HttpResponseData extends BaseModel {
	
	public int mCode;
	public String mMessage;
	public String mDetails;
	
	/** default constructor */
	public HttpResponseData() {}
	
	/**
	 * Constructor.
	 * 
	 * @param code
	 * @param message
	 * @param details
	 */
	public HttpResponseData(int code, String message, String details) {
		mCode = code;
		mMessage = message;
		mDetails = details;
	}
	
	@Override
	protected HashMap<String, Object> map() {
		HashMap<String, Object> data = new HashMap<String, Object>();
		
		// The map holds exactly these three keys, so toString always prints three pairs.
		data.put("response_code", mCode);
		data.put("response_message", nullCheckString(mMessage));	
		data.put("response_details", nullCheckString(mDetails));	
		
		return data;
	}
	
	public int getCode() {
		return mCode;
	}
	
	public String getMessage() {
		return mMessage;
	}
	
	public String getDetails() {
		return mDetails;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		
		// The other object's code is read through getCode(), while its message and details are
		// read from the fields directly; both paths give the same values here.
		if (mCode != ((HttpResponseData)obj).getCode()) {
			return false;
		}
		
		if (!Utils.compareObjects(mMessage, ((HttpResponseData)obj).mMessage)) {
			return false;
		}
		
		if (!Utils.compareObjects(mDetails, ((HttpResponseData)obj).mDetails)) {
			return false;
		}
		
		return true;
	}

	@Override
	public String toString() {
		HashMap<String, Object> map = map();
		
		StringBuilder sb = new StringBuilder();
		
		Set<String> keys = map.keySet();
		
		// Entries are separated by commas only after the first, which is detected by a non-empty
		// builder.
		for(String key : keys) {
			if (sb.length() > 0) { sb.append(", "); }
			String value = String.valueOf(map.get(key));
			sb.append(key).append(": ").append(value);
		}
		
		return sb.toString();
	}
}
