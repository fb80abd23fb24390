/*
 * Holds one link as Gson reads it, with equals comparing all four fields and toString printing
 * them.
 */
package com.lanrodex.api.entity.response;

import com.google.gson.annotations.SerializedName;
import com.lanrodex.api.util.Utils;

/**
 * Represents a link to a resource.
 */
public class Link {

    @SerializedName("HRef")
    public String mUrl;

    /**
     * Despite its name, this field holds the JSON Rel value, which toString prints as "Rel".
     */
    @SerializedName("Rel")
    public String mContentType;

    @SerializedName("Type")
    public String mType;

    @SerializedName("Target")
    public String mTarget;

    public Link() {}

    public Link(String url, String contentType, String type, String target) {
        mUrl = url;
        mContentType = contentType;
        mType = type;
        mTarget = target;
    }

    /**
     * Compares the URL, then Rel, Type and Target with Utils.compareObjects, and stops at the
     * first mismatch. An obj of another class throws ClassCastException.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        } else {
            if (!Utils.compareObjects(mUrl, ((Link)obj).mUrl)) {
                return false;
            }

            if (!Utils.compareObjects(mContentType, ((Link)obj).mContentType)) {
                return false;
            }

            if (!Utils.compareObjects(mType, ((Link)obj).mType)) {
                return false;
            }

            return Utils.compareObjects(mTarget, ((Link)obj).mTarget);
        }
    }


    @Override
    public String toString() {
        // Null fields print as the text "null". For example, a link with only a URL gives "Href: u
        // Rel: null Type: null Target: null".
        return "Href: " + mUrl + " Rel: " + mContentType + " Type: " + mType + " Target: " + mTarget;
    }
}
