/*
 * One batch entry holding a method name, a resource and a data string, serialised as Method,
 * Resource and Data. Data stays null until setData is called.
 */
package com.lanrodex.api.entity.request;

import com.google.gson.annotations.SerializedName;

public class LanrodexBatchRequestEntity {
    @SerializedName("Data")
    private String mData;
    @SerializedName("Method")
    private String mMethod;
    @SerializedName("Resource")
    private String mResource;

    public LanrodexBatchRequestEntity(String method, String resource) {
        mMethod = method;
        mResource = resource;
    }

    public String getMethod(){
        return mMethod;
    }

    public void setMethod(String method){
        mMethod = method;
    }

    public String getResource(){
        return mResource;
    }

    public void setResource(String resource){
        mResource = resource;
    }

    public String getData(){
        return mData;
    }

    public void setData(String data){
        mData = data;
    }

    /**
     * Readable dump, not JSON: new LanrodexBatchRequestEntity("GET", "/x") prints
     * "LanrodexBatchRequestEntity: { mMethod: GET, mResource: /x, mData: null}".
     */
    public String toString(){
        StringBuilder sb = new StringBuilder();
        sb.append("LanrodexBatchRequestEntity: {")
                .append(" mMethod: " + mMethod)
                .append(", mResource: " + mResource)
                .append(", mData: " + mData)
                .append("}");
        return sb.toString();
    }
}
