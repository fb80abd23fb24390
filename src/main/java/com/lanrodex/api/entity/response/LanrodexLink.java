package com.lanrodex.api.entity.response;

import com.google.gson.annotations.SerializedName;

/**
 * Wraps a single Link under the "Link" key. It is not a LanrodexEntity and has no convert.
 */
public class LanrodexLink {
    @SerializedName("Link")
    public Link mLink;

    public LanrodexLink() {

    }

    public LanrodexLink(Link link) {
        mLink = link;
    }

    /**
     * Expects mLink set, since the no-arg constructor leaves it null.
     */
    @Override
    public String toString() {
        StringBuilder toString = new StringBuilder();

        toString.append("Link {").append(mLink.toString()).append("}");

        return toString.toString();
    }

    @Override
    public boolean equals(Object o) {
        return mLink.equals(((LanrodexLink)o).mLink);
    }
}
