/*
 * Pairs the allowed flag with a "FulfillmentTypeId" integer read by Gson. Unlike the other
 * constraint types here, it does not implement LanrodexEntity and has no convert method, so it
 * stays a plain response value that is compared and printed by its fields.
 */
package com.lanrodex.api.entity.response;

import com.google.gson.annotations.SerializedName;

public class LanrodexConstraintAllowedAndFulfillment extends LanrodexConstraintAllowed {
    /**
     * Stays 0 when the JSON omits the field, and that cannot be told apart from an explicit 0.
     */
    @SerializedName("FulfillmentTypeId")
    public int mFulfillmentTypeId;

    public LanrodexConstraintAllowedAndFulfillment(boolean isAllowed, int fulfillmentTypeId) {
        super(isAllowed);
        mFulfillmentTypeId = fulfillmentTypeId;
    }

    public LanrodexConstraintAllowedAndFulfillment() {
        super();
    }

    /**
     * Checks the flag first and then the type id, both by value.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LanrodexConstraintAllowedAndFulfillment)) {
            return false;
        }

        if (this.mIsAllowed != ((LanrodexConstraintAllowedAndFulfillment) o).mIsAllowed) {
            return false;
        }

        return this.mFulfillmentTypeId == ((LanrodexConstraintAllowedAndFulfillment) o).mFulfillmentTypeId;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(" { ")
                .append(" isAllowed: ").append(mIsAllowed)
                .append(" , FulfillmentTypeId: ").append(mFulfillmentTypeId)
                .append(" }");

        return stringBuilder.toString();
    }
}
