/*
 * Carries a description and additional information, read from the JSON keys Description and
 * AdditionalInformation.
 */
package com.lanrodex.api.entity.response;

import com.google.gson.annotations.SerializedName;

public class DetailedHttpResponse {

    @SerializedName("Description")
    public String mDescription;

    @SerializedName("AdditionalInformation")
    public String mAdditionalInfo;

    /**
     * The no-argument constructor lets Gson fill the public fields.
     */
    public DetailedHttpResponse() { }


    public DetailedHttpResponse(String description, String additionalInfo) {
        mDescription = description;
        mAdditionalInfo = additionalInfo;
    }
}
