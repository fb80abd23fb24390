/*
 * Turns a seating constraint response into a plugin-library Constraint. The allowed flag becomes
 * the enabled state, the seats-required flag is stored under CONSTRAINT_SEATING_SEAT_REQUIRED, and
 * each section of the seating model is converted, in order, into a child constraint placed as
 * data. Equality and toString work field by field: the seating model is compared through
 * Utils.compareObjects and printed only when present.
 */
package com.lanrodex.api.entity.response;

import com.google.gson.annotations.SerializedName;
import com.lanrodex.api.entity.LanrodexEntity;
import com.lanrodex.pluginlib.model.constraint.BaseConstraint;
import com.lanrodex.pluginlib.utils.Utils;
import com.lanrodex.pluginlib.workflow.Constraint;

import java.util.ArrayList;
import java.util.List;

public class LanrodexConstraintEditSeating extends LanrodexConstraintAllowed implements LanrodexEntity {

    /**
     * Stays false when the JSON omits the field, and convert still stores that false under its
     * key.
     */
    @SerializedName("IsSeatsRequired")
    public boolean mIsSeatsRequired;

    @SerializedName("SeatingModel")
    public LanrodexSeatingModel mSeatingModel;

    public LanrodexConstraintEditSeating(boolean isAllowed, boolean isSeatsRequired, LanrodexSeatingModel seatingModel) {
        super(isAllowed);
        mIsSeatsRequired = isSeatsRequired;
        mSeatingModel = seatingModel;
    }

    public LanrodexConstraintEditSeating() {
    }

    @Override
    public Constraint convert() {
        Constraint constraint = new BaseConstraint();
        constraint.setEnabled(mIsAllowed);
        constraint.putConstraintValue("CONSTRAINT_SEATING_SEAT_REQUIRED", mIsSeatsRequired);

        // A missing model, or a model without a section list, skips setData. An empty section list
        // still sets an empty list as data.
        if (mSeatingModel != null && mSeatingModel.mList != null) {
            List<Constraint> seatingModel = new ArrayList<Constraint>();

            for (LanrodexSection section : mSeatingModel.mList) {
                seatingModel.add(section.convert());
            }
            constraint.setData(seatingModel);
        }

        return constraint;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LanrodexConstraintEditSeating)) {
            return false;
        }

        // The two flag checks run before the more costly seating-model comparison.
        if (this.mIsAllowed != ((LanrodexConstraintEditSeating) o).mIsAllowed) {
            return false;
        }

        if (this.mIsSeatsRequired != ((LanrodexConstraintEditSeating) o).mIsSeatsRequired) {
            return false;
        }

        return Utils.compareObjects(this.mSeatingModel, ((LanrodexConstraintEditSeating) o).mSeatingModel);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Constraint Edit Seating{ ")
                .append(" isAllowed: ").append(mIsAllowed)
                .append(" , IsSeatsRequired: ").append(mIsSeatsRequired);

        if (mSeatingModel != null) {
            stringBuilder.append(" , SeatingModel: ").append(mSeatingModel.toString());
        }

        stringBuilder.append(" }");

        return stringBuilder.toString();
    }
}
