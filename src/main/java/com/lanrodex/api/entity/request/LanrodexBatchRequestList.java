/*
 * Wraps batch entries under the Requests key. The no-argument constructor starts with an empty
 * ArrayList, while the other constructor keeps the list it is given.
 */
package com.lanrodex.api.entity.request;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LanrodexBatchRequestList {

    @SerializedName("Requests")
    private List<LanrodexBatchRequestEntity> mRequests;

    public LanrodexBatchRequestList(List<LanrodexBatchRequestEntity> requests){
        mRequests = requests;
    }

    public LanrodexBatchRequestList(){
        mRequests = new ArrayList<>();
    }

    public List<LanrodexBatchRequestEntity> getRequests(){
        return mRequests;
    }

    public void setRequests(List<LanrodexBatchRequestEntity> requests){
        mRequests = requests;
    }

    public String toString(){
        StringBuilder sb = new StringBuilder();
        sb.append("LanrodexBatchRequestList: {");
        // Appends each entry's toString with no separator between entries, and throws
        // NullPointerException if the list was set to null.
        for(LanrodexBatchRequestEntity request : mRequests){
            sb.append(request.toString());
        }
        sb.append("}");
        return sb.toString();
    }
}
