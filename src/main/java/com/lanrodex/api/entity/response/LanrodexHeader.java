/*
 * Carries the HTTP response headers Content-Encoding, Vary, Content-Length, Cache-Control,
 * Content-Type and Date as plain strings, and hands them to the plugin library's HeaderEntity
 * through convert. Getters and setters read and replace single values. No parsing happens, so the
 * length and the date stay as text.
 */
package com.lanrodex.api.entity.response;

import com.google.gson.annotations.SerializedName;
import com.lanrodex.api.entity.LanrodexEntity;
import com.lanrodex.pluginlib.model.HeaderEntity;

public class LanrodexHeader implements LanrodexEntity{

    @SerializedName("Content-Encoding")
    private String mEncoding;
    @SerializedName("Vary")
    private String mVary;

    /**
     * Content-Length is kept as a String, so callers must parse it themselves, and a header absent
     * from the response leaves it null.
     */
    @SerializedName("Content-Length")
    private String mContenentLength;

    @SerializedName("Cache-Control")
    private String mCacheControl;

    @SerializedName("Content-Type")
    private String mContentType;

    @SerializedName("Date")
    private String mDate;

    /**
     * This is the only constructor, and it takes all six values.
     */
    public LanrodexHeader(String encoding, String vary, String contenentLength,
                         String cacheControl, String contentType, String date) {
        mEncoding = encoding;
        mVary = vary;
        mContenentLength = contenentLength;
        mCacheControl = cacheControl;
        mContentType = contentType;
        mDate = date;
    }

    public String getEncoding() {
        return mEncoding;
    }

    public void setEncoding(String encoding) {
        mEncoding = encoding;
    }

    public String getVary() {
        return mVary;
    }

    public void setVary(String vary) {
        mVary = vary;
    }

    public String getContenentLength() {
        return mContenentLength;
    }

    public void setContenentLength(String contenentLength) {
        mContenentLength = contenentLength;
    }

    public String getCacheControl() {
        return mCacheControl;
    }

    public void setCacheControl(String cacheControl) {
        mCacheControl = cacheControl;
    }

    public String getContentType() {
        return mContentType;
    }

    public void setContentType(String contentType) {
        mContentType = contentType;
    }

    public String getDate() {
        return mDate;
    }

    public void setDate(String date) {
        mDate = date;
    }


    @Override
    public String toString() {
        StringBuilder mStringBuilder = new StringBuilder();
        // The labels use the field names, for example " mEncoding: gzip", and a null value prints
        // as "null".
        mStringBuilder.append("LanrodexHeader: {")
                .append(" mEncoding: ").append(mEncoding)
                .append(", mVary: ").append(mVary)
                .append(", mContenentLength: ").append(mContenentLength)
                .append(", mCacheControl: ").append(mCacheControl)
                .append(", mContentType: ").append(mContentType)
                .append(", mDate: ").append(mDate)
                .append("}");
        return mStringBuilder.toString();
    }

    @Override
    public Object convert() {
        // The argument order must match HeaderEntity's constructor: encoding, vary, length, cache
        // control, type, date.
        return new HeaderEntity(mEncoding, mVary, mContenentLength, mCacheControl, mContentType, mDate);
    }
}
