/*
 * Holds a geography id for a GET request; only the verb and the id are assigned here.
 */
package com.lanrodex.api.request.Public;

import com.lanrodex.pluginlib.request.ApiAuthRequest;

public class GeographyByIdApiRequest extends ApiAuthRequest {
    // Field(s)s
    private int mGeographyId;

    // Constructor(s)
    public GeographyByIdApiRequest() {
        mVerb = "GET";
    }

    public GeographyByIdApiRequest(int geographyId) {
        mVerb = "GET";
        this.mGeographyId = geographyId;
    }

    public int getGeographyId() {
        return mGeographyId;
    }

    public void setGeographyId(int geographyId) {
        this.mGeographyId = geographyId;
    }

    @Override
    public Object[] getMethodParams(String authorizationHeader) {
        // The stored geography id is not passed in the returned call arguments.
        return new Object[0];
    }


}
