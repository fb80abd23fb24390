/*
 * Maps a ticket-location-address constraint response into a plugin-library Constraint. It takes
 * the enabled state from the allowed flag and the error string from the error text, and sets as
 * data one child BaseConstraint per address, holding its id and name under CONSTRAINT_ID and
 * CONSTRAINT_NAME. Its shape mirrors the listing-note constraint, but equality compares the fields
 * directly instead of comparing toString output.
 */
package com.lanrodex.api.entity.response;

import com.google.gson.annotations.SerializedName;
import com.lanrodex.api.entity.LanrodexEntity;
import com.lanrodex.pluginlib.model.constraint.BaseConstraint;
import com.lanrodex.pluginlib.utils.Utils;
import com.lanrodex.pluginlib.workflow.Constraint;

import java.util.ArrayList;
import java.util.List;

public class LanrodexConstraintLocationAddress extends LanrodexConstraintAllowedAndError implements LanrodexEntity {

    /**
     * Null when the JSON omits the array. convert and toString then treat null and empty the same
     * way, by skipping the address block.
     */
    @SerializedName("TicketLocationAddresses")
    public List<LanrodexIdNameEntity> mList;

    public LanrodexConstraintLocationAddress(boolean isAllowed, String errorContent, List<LanrodexIdNameEntity> list) {
        super(isAllowed, errorContent);
        mList = list;
    }

    public LanrodexConstraintLocationAddress() {
    }

    @Override
    public boolean equals(Object o) {
        // The flag and the error text are checked before the list, and Utils.compareObjects
        // compares the list as a whole.
        if (!(o instanceof LanrodexConstraintLocationAddress)) {
            return false;
        }

        if (this.mIsAllowed != ((LanrodexConstraintLocationAddress) o).mIsAllowed) {
            return false;
        }

        if (!Utils.compareObjects(this.mErrorContent, ((LanrodexConstraintLocationAddress) o).mErrorContent)) {
            return false;
        }

        return Utils.compareObjects(this.mList, ((LanrodexConstraintLocationAddress) o).mList);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Constraint Edit Location Address{ ")
                .append(" isAllowed: ").append(mIsAllowed)
                .append(" , Error Content: ").append(mErrorContent);

        if (mList != null && mList.size() > 0) {
            stringBuilder.append(" , Ticket Location Address: { ");

            for (int i = 0; i < mList.size(); i++) {
                if (i > 0) {
                    stringBuilder.append(" , ");
                }

                // Addresses print as "id - name" separated by " , ", so two entries give "7 - Gate
                // A , 9 - Box Office".
                stringBuilder.append(mList.get(i).mId)
                        .append(" - ")
                        .append(mList.get(i).mName);
            }
            stringBuilder.append(" }");
        }

        stringBuilder.append(" }");

        return stringBuilder.toString();
    }

    @Override
    public Constraint convert() {
        Constraint constraint = new BaseConstraint();
        constraint.setEnabled(mIsAllowed);
        constraint.setErrorString(mErrorContent);

        if (mList != null && mList.size() > 0) {
            List<Constraint> allowedLocationAddress = new ArrayList<Constraint>() {};

            for (int i = 0; i < mList.size(); i++) {
                // Every child is built with BaseConstraint(true, true), whatever the parent's flag
                // is. Only the parent carries the allowed state and the error string.
                Constraint allowedAddress = new BaseConstraint(true, true);
                allowedAddress.putConstraintValue("CONSTRAINT_ID", mList.get(i).mId);
                allowedAddress.putConstraintValue("CONSTRAINT_NAME", mList.get(i).mName);

                allowedLocationAddress.add(allowedAddress);
            }

            constraint.setData(allowedLocationAddress);
        }

        return constraint;
    }
}
