/*
 * Maps a ticket-type constraint response, made of an allowed flag, error text and a list of
 * e-ticket types, into a plugin-library Constraint whose data is each type converted, in order, to
 * the plugin's ETicketType. Equality checks the flag, the error text and the whole type list, the
 * last two through Utils.compareObjects. toString prints the type list through List.toString, so
 * each element shows with its own toString.
 */
package com.lanrodex.api.entity.response;

import com.google.gson.annotations.SerializedName;
import com.lanrodex.api.entity.LanrodexEntity;
import com.lanrodex.api.entity.shared.LanrodexETicketType;
import com.lanrodex.pluginlib.model.ETicketType;
import com.lanrodex.pluginlib.model.constraint.BaseConstraint;
import com.lanrodex.pluginlib.utils.Utils;
import com.lanrodex.pluginlib.workflow.Constraint;

import java.util.ArrayList;
import java.util.List;

public class LanrodexConstraintEditTicketType extends LanrodexConstraintAllowedAndError implements LanrodexEntity {

    /**
     * Null when the JSON has no TicketTypes, in which case convert sets no data and toString
     * leaves the entry out.
     */
    @SerializedName("TicketTypes")
    public List<LanrodexETicketType> mETicketTypes;

    public LanrodexConstraintEditTicketType(boolean isAllowed, String errorContent, List<LanrodexETicketType> ETicketTypes) {
        super(isAllowed, errorContent);
        mETicketTypes = ETicketTypes;
    }

    public LanrodexConstraintEditTicketType() {
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LanrodexConstraintEditTicketType)) {
            return false;
        }

        if (this.mIsAllowed != ((LanrodexConstraintEditTicketType) o).mIsAllowed) {
            return false;
        }

        if (!Utils.compareObjects(this.mErrorContent, ((LanrodexConstraintEditTicketType) o).mErrorContent)) {
            return false;
        }

        return Utils.compareObjects(this.mETicketTypes, ((LanrodexConstraintEditTicketType) o).mETicketTypes);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Constraint Edit Seating{ ")
                .append(" isAllowed: ").append(mIsAllowed)
                .append(" , Error Content: ").append(mErrorContent);

        // An empty list still prints, as "[]", whereas convert skips an empty list and sets no
        // data.
        if (mETicketTypes != null) {
            stringBuilder.append(" , ETicketTypes: ").append(mETicketTypes.toString());
        }

        stringBuilder.append(" }");

        return stringBuilder.toString();
    }

    @Override
    public Constraint convert() {
        Constraint constraint = new BaseConstraint();
        constraint.setEnabled(mIsAllowed);
        constraint.setErrorString(mErrorContent);

        if (mETicketTypes != null && mETicketTypes.size() > 0) {
            List<ETicketType> allowedETicketTypes = new ArrayList<ETicketType>() {};

            for (LanrodexETicketType ticketType: mETicketTypes) {
                allowedETicketTypes.add(ticketType.convert());
            }

            constraint.setData(allowedETicketTypes);
        }

        return constraint;
    }
}
