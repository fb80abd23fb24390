/*
 * Holds a category id and a country code for a GET request. Only the verb and these two values are
 * assigned here; no URL, call method or scope is set in this class.
 */
package com.lanrodex.api.request.Public;

import com.lanrodex.pluginlib.request.ApiAuthRequest;

public class CategoryByChildrenApiRequest extends ApiAuthRequest {
    // Field(s)s
    private int mCategoryId;
    private String mCountryCode;

    // Constructor(s)
    public CategoryByChildrenApiRequest() {
        mVerb = "GET";
    }
    public CategoryByChildrenApiRequest(int categoryId, String countryCode) {
        mVerb = "GET";
        this.mCategoryId = categoryId;
        this.mCountryCode = countryCode;
    }

    public int getCategoryId() {
        return mCategoryId;
    }

    public void setCategoryId(int categoryId) {
        this.mCategoryId = categoryId;
    }

    public String getCountryCode() {
        return mCountryCode;
    }

    public void setCountryCode(String countryCode) {
        this.mCountryCode = countryCode;
    }

    @Override
    public Object[] getMethodParams(String authorizationHeader) {
        // Returns no arguments for the reflective call, so the stored id and country code are not
        // passed through it.
        return new Object[0];
    }


}
