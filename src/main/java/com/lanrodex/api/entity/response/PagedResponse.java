package com.lanrodex.api.entity.response;

import com.google.gson.annotations.SerializedName;

/**
 * Represents a response for a get that uses paging rather than continuation tokens
 */
public abstract class PagedResponse {
    /**
     * Paging metadata shared by list responses. Any field absent from the payload keeps its
     * default of 0.
     */
    @SerializedName("TotalNumberOfPages")
    public int mTotalPages;

    @SerializedName("MaximumTimeStamp")
    public long mMaximumTimestamp;

    @SerializedName("TotalResultCount")
    public int mTotalResultCount;

    @SerializedName("Currentpage")
    public int mCurrentPage;

    @SerializedName("PageSize")
    public int mPageSize;
}
