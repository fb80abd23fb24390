/*
 * Stores HTTP response header values as plain strings, set once through the constructor, and
 * offers a string form and a field-by-field equals.
 */
package com.lanrodex.pluginlib.model;

public class HeaderEntity {
	
	public String mEncoding;
	public String mVary;
	public String mContenentLength;
	public String mCacheControl;
	public String mContentType;
    public String mDate;
	
	public HeaderEntity (String encoding, String vary, String contentLength,
							String cacheControl, String contentType
							,String date ){
		mEncoding=encoding;
		mVary=vary;
		// The contentLength argument lands in mContenentLength, the field name that toString and
		// equals use.
		mContenentLength=contentLength;
		mCacheControl=cacheControl;
		mContentType=contentType;
		mDate =date;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("HeaderEntity: {");
		sb.append(" mEncoding: ").append(mEncoding);
		sb.append(", mVary: ").append(mVary);
		sb.append(", mContenentLength: ").append(mContenentLength);
		sb.append(", mCacheControl: ").append(mCacheControl);
		sb.append(", mContentType: ").append(mContentType);
		sb.append(", mDate: ").append(mDate);
		sb.append("}");

		return sb.toString();
	}
	
	
	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		
		// Each check runs only when this object's field is non-null, so a null field here matches
		// any value on the other side; for example, a.equals(b) can be true while b.equals(a) is
		// false when only a has mDate null.
		if(mEncoding != null){
			if (!mEncoding.equals(((HeaderEntity)o).mEncoding)) {
				return false;
			}
		}
		
		if (mVary != null) {
			if (!mVary.equals(((HeaderEntity)o).mVary)) {
				return false;
			}
		}

		if (mContenentLength != null) {
			if (!mContenentLength.equals(((HeaderEntity)o).mContenentLength)) {
				return false;
			}
		}
		
		
		if (mCacheControl != null){
			 if (!mCacheControl.equals(((HeaderEntity)o).mCacheControl)) {
				return false;
			}
		}
		
		if (mContentType != null) {
			 if (!mContentType.equals(((HeaderEntity)o).mContentType)) {
				return false;
			}
		}
		
		if (mDate != null) {
			 if (!mDate.equals(((HeaderEntity)o).mDate)) {
				return false;
			}
		}
	
		return true;
	}
}
