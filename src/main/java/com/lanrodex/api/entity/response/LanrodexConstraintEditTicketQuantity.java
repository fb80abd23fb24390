/*
 * Maps a ticket-quantity constraint response into a plugin-library Constraint. The minimum and
 * maximum counts are stored under CONSTRAINT_MIN_QUANTITY and CONSTRAINT_MAX_QUANTITY, beside the
 * enabled state and the inherited message string. The message travels in mErrorContent, although
 * the constructor and toString call it an info message.
 */
package com.lanrodex.api.entity.response;

import com.google.gson.annotations.SerializedName;
import com.lanrodex.api.entity.LanrodexEntity;
import com.lanrodex.pluginlib.model.constraint.BaseConstraint;
import com.lanrodex.pluginlib.utils.Utils;
import com.lanrodex.pluginlib.workflow.Constraint;

public class LanrodexConstraintEditTicketQuantity extends LanrodexConstraintAllowedAndError implements LanrodexEntity {

    /**
     * Both bounds stay 0 when the JSON omits them, so convert then passes 0, which cannot be told
     * apart from an explicit zero.
     */
    @SerializedName("Min")
    public int mMin;

    @SerializedName("Max")
    public int mMax;

    public LanrodexConstraintEditTicketQuantity(boolean isAllowed, int min, int max, String infoMessage) {
        super(isAllowed, infoMessage);
        mMin = min;
        mMax = max;
    }

    public LanrodexConstraintEditTicketQuantity() {
    }

    @Override
    public Constraint convert() {
        Constraint constraint = new BaseConstraint();
        constraint.setEnabled(mIsAllowed);
        constraint.putConstraintValue("CONSTRAINT_MIN_QUANTITY", mMin);
        constraint.putConstraintValue("CONSTRAINT_MAX_QUANTITY", mMax);
        // The message is set as the error string whether or not the constraint is allowed.
        constraint.setErrorString(mErrorContent);

        return constraint;
    }

    @Override
    public boolean equals(Object o) {
        // Fields are compared cheapest first: the flag, min and max, then the message through
        // Utils.compareObjects.
        if (!(o instanceof LanrodexConstraintEditTicketQuantity)) {
            return false;
        }

        if (this.mIsAllowed != ((LanrodexConstraintEditTicketQuantity) o).mIsAllowed) {
            return false;
        }

        if (this.mMin != ((LanrodexConstraintEditTicketQuantity) o).mMin) {
            return false;
        }

        if (this.mMax != ((LanrodexConstraintEditTicketQuantity) o).mMax) {
            return false;
        }

        return Utils.compareObjects(this.mErrorContent, ((LanrodexConstraintEditTicketQuantity) o).mErrorContent);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Constraint Edit Ticket Quantity{ ")
                .append(" isAllowed: ").append(mIsAllowed)
                .append(" , Min: ").append(mMin)
                .append(" , Max: ").append(mMax)
                .append(" , InfoMessage: ").append(mErrorContent)
                .append(" }");

        return stringBuilder.toString();
    }
}
