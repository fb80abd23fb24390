/*
 * Maps a split constraint response, made of an allowed flag, error text and an array of split ids,
 * into a plugin-library Constraint whose data is the ids as a list of Integer in array order.
 * toString summarises the fields, and equals compares those summaries.
 */
package com.lanrodex.api.entity.response;

import com.google.gson.annotations.SerializedName;
import com.lanrodex.api.entity.LanrodexEntity;
import com.lanrodex.pluginlib.model.constraint.BaseConstraint;
import com.lanrodex.pluginlib.workflow.Constraint;

import java.util.ArrayList;
import java.util.List;

public class LanrodexConstraintEditSplit extends LanrodexConstraintAllowedAndError implements LanrodexEntity {

    @SerializedName("SplitIds")
    public int[] mSplitIds;

    public LanrodexConstraintEditSplit(boolean isAllowed, String errorContent, int[] splitIds) {
        super(isAllowed, errorContent);
        mSplitIds = splitIds;
    }

    public LanrodexConstraintEditSplit() {
    }

    /**
     * Equal when the toString texts match. So a null id array and an empty one count as equal,
     * while the same ids in a different order do not.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        String s1 = o.toString();

        String s2 = toString();

        return s2.equals(s1);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Constraint Edit Split{ ")
                .append(" isAllowed: ").append(mIsAllowed)
                .append(" , Error Content: ").append(mErrorContent);

        if (mSplitIds != null && mSplitIds.length > 0) {
            stringBuilder.append(" , Split Types: { ");

            int index = 0;

            // The for-each loop boxes each int to Integer, and the ids print joined by " , ", so
            // [3, 5] gives "3 , 5".
            for (Integer splitId : mSplitIds) {
                if (index > 0) {
                    stringBuilder.append(" , ");
                }
                stringBuilder.append(splitId);
                index++;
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

        // A null or empty array leaves the data unset rather than setting an empty list.
        if (mSplitIds != null && mSplitIds.length > 0) {
            List<Integer> allowedSplitIds = new ArrayList<Integer>() {};

            for (int i = 0; i < mSplitIds.length; i++) {
                allowedSplitIds.add(mSplitIds[i]);
            }

            constraint.setData(allowedSplitIds);
        }

        return constraint;
    }
}
