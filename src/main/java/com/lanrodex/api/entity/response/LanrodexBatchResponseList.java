package com.lanrodex.api.entity.response;

import com.google.gson.annotations.SerializedName;
import com.lanrodex.api.entity.LanrodexEntity;
import com.lanrodex.pluginlib.model.BatchResponseEntity;
import com.lanrodex.pluginlib.model.BatchResponseList;

import java.util.List;

/**
 * Model used for managing lists of Lanrodex Responses.
 *
 */
public class LanrodexBatchResponseList extends PagedResponse implements LanrodexEntity {

    /**
     * Holds the "Results" array of the paged reply. The empty constructor leaves it null until
     * Gson or setResults fills it.
     */
    @SerializedName("Results")
    List<LanrodexBatchResponse> mResults;

    /**
     * Empty constructor.
     */
    public LanrodexBatchResponseList() {
    }

    /**
     * Constructor.
     *
     * @param list as a List<LanrodexBatchResponse> object.
     */
    public LanrodexBatchResponseList(List<LanrodexBatchResponse> list) {
        this.mResults = list;
    }

    /**
     * Get list of LanrodexBatchResponse.
     *
     * @return LanrodexBatchResponse as List<LanrodexBatchResponse> object.
     */
    public List<LanrodexBatchResponse> getResults() {
        return mResults;
    }

    /**
     * Set LanrodexBatchResponse list.
     *
     * @param results as a List<LanrodexBatchResponse> object.
     */
    public void setResults(List<LanrodexBatchResponse> results) {
        this.mResults = results;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LanrodexBatchResponseList: {");

        // Entries are appended back to back with no separator.
        for (LanrodexBatchResponse batchResponse : mResults) {
            sb.append(batchResponse.toString());
        }

        sb.append("}");

        return sb.toString();
    }

    @Override
    public Object convert() {
        BatchResponseList responseList = new BatchResponseList();

        // mResults must be set before this runs. Each entry becomes one BatchResponseEntity, in
        // the same order.
        for (LanrodexBatchResponse batchResponse : mResults) {
            responseList.add((BatchResponseEntity) batchResponse.convert());
        }

        return responseList;
    }
}
