/*
 * Adds the "ErrorContent" string to the allowed flag so that a constraint response can carry a
 * message beside its flag. The listing-note, split, ticket-quantity, ticket-type and
 * location-address constraints extend these two fields.
 */
package com.lanrodex.api.entity.response;

import com.google.gson.annotations.SerializedName;
import com.lanrodex.pluginlib.utils.Utils;

public class LanrodexConstraintAllowedAndError extends LanrodexConstraintAllowed {
    @SerializedName("ErrorContent")
    public String mErrorContent;

    public LanrodexConstraintAllowedAndError(boolean isAllowed, String errorContent) {
        super(isAllowed);
        mErrorContent = errorContent;
    }

    public LanrodexConstraintAllowedAndError() {
    }

    /**
     * Equal only when the other object is this type or a subclass, the flags match, and
     * Utils.compareObjects accepts the two error strings.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LanrodexConstraintAllowedAndError)) {
            return false;
        }

        if (this.mIsAllowed != ((LanrodexConstraintAllowedAndError) o).mIsAllowed) {
            return false;
        }

        return Utils.compareObjects(this.mErrorContent, ((LanrodexConstraintAllowedAndError) o).mErrorContent);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(" { ")
                .append(" isAllowed: ").append(mIsAllowed)
                .append(" , Error: ").append(mErrorContent)
                .append(" }");

        return stringBuilder.toString();
    }
}
