/*
 * Holds a category id for a GET request of events; only the verb and the id are assigned here.
 */
package com.lanrodex.api.request.Public;

import com.lanrodex.pluginlib.request.ApiAuthRequest;

public class EventsByCategoryApiRequest extends ApiAuthRequest {
    // Field(s)s
    private int mCategoryId;

    // Constructor(s)
    public EventsByCategoryApiRequest() {
        mVerb = "GET";
    }

    public EventsByCategoryApiRequest(int categoryId) {
        mVerb = "GET";
        this.mCategoryId = categoryId;
    }

    public int getCategoryId() {
        return mCategoryId;
    }

    public void setCategoryId(int categoryId) {
        this.mCategoryId = categoryId;
    }

    @Override
    public Object[] getMethodParams(String authorizationHeader) {
        // The stored category id is not among the returned call arguments.
        return new Object[0];
    }



}
