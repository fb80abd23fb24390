package com.lanrodex.api.entity.response;

import com.google.gson.annotations.SerializedName;
import com.lanrodex.api.entity.LanrodexEntity;
import com.lanrodex.pluginlib.model.BatchResponseEntity;
import com.lanrodex.pluginlib.model.HeaderEntity;

/**
 * Gson model of one result inside a batch reply: status code, status description, headers and a
 * raw content string. convert() maps it to the plugin's BatchResponseEntity.
 */
public class LanrodexBatchResponse implements LanrodexEntity {

    /**
     * The SerializedName keys are the JSON field names. Renaming the Java field leaves the wire
     * format alone, but changing a key does not.
     */
    @SerializedName("Content")
    private String mContent;

    @SerializedName("StatusCode")
    private int mStatusCode;

    @SerializedName("StatusDescription")
    private String mStatusDescription;

    @SerializedName("Headers")
    private LanrodexHeader mHeaders;

    public LanrodexBatchResponse(String content, int statusCode, String statusDescription, LanrodexHeader headers) {
        this.mContent = content;
        this.mStatusCode = statusCode;
        this.mStatusDescription = statusDescription;
        this.mHeaders = headers;
    }

    /**
     * Get Content.
     *
     * @return Content as String.
     */
    public String getContent() {
        return mContent;
    }

    /**
     * Set Content.
     *
     * @param content as String.
     */
    public void setContent(String content) {
        this.mContent = content;
    }

    /**
     * Get statusCode.
     *
     * @return statusCode as int.
     */
    public int getStatusCode() {
        return mStatusCode;
    }

    /**
     * Set statusCode.
     *
     * @param statusCode as int.
     */
    public void setStatusCode(int statusCode) {
        this.mStatusCode = statusCode;
    }

    /**
     * Get statusDescription.
     *
     * @return statusDescription as String.
     */
    public String getStatusDescription() {
        return mStatusDescription;
    }

    /**
     * Set statusDescription.
     *
     * @param statusDescription as String.
     */
    public void setStatusDescription(String statusDescription) {
        this.mStatusDescription = statusDescription;
    }

    /**
     * Get Headers.
     *
     * @return headers as LanrodexHeader object.
     */
    public LanrodexHeader getHeaders() {
        return mHeaders;
    }

    /**
     * Set Headers.
     *
     * @param headers as LanrodexHeader object.
     */
    public void setHeaders(LanrodexHeader headers) {
        this.mHeaders = headers;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LanrodexBatchResponse: {");
        sb.append(" mContent: " + mContent);
        sb.append(", mStatusCode: " + mStatusCode);
        sb.append(", mStatusDescription: " + mStatusDescription);
        sb.append(", mHeaders: " + mHeaders);
        sb.append("}");

        return sb.toString();
    }

    /**
     * Converts an object into the Interface class BatchResponseEntity.
     *
     * @return BatchResponseEntity
     */
    @Override
    public Object convert() {
        // Content is not carried over; the entity gets only status code, description and headers.
        // Headers go through their own convert(), so mHeaders has to be set before this runs.
        return new BatchResponseEntity(mStatusCode, mStatusDescription,
                (HeaderEntity) mHeaders.convert());
    }
}
