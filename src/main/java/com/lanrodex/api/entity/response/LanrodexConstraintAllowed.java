/*
 * Holds the "IsAllowed" flag that Gson reads from a constraint response, and the richer constraint
 * types build on it. Equality compares only that flag, and the other object must be this class or
 * a subclass. toString prints the flag inside braces.
 */
package com.lanrodex.api.entity.response;

import com.google.gson.annotations.SerializedName;

public class LanrodexConstraintAllowed {
    @SerializedName("IsAllowed")
    public boolean mIsAllowed;

    public LanrodexConstraintAllowed(boolean isAllowed) {
        mIsAllowed = isAllowed;
    }

    /**
     * Gson uses this constructor, so the flag stays false when the JSON omits it.
     */
    public LanrodexConstraintAllowed() {
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LanrodexConstraintAllowed)) {
            return false;
        }

        return this.mIsAllowed == ((LanrodexConstraintAllowed) o).mIsAllowed;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("{ ")
                .append(" isAllowed: ").append(mIsAllowed)
                .append(" }");

        return stringBuilder.toString();
    }
}
