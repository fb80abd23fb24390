/*
 * Maps a listing-note constraint response, made of an allowed flag, error text and a list of
 * id/name notes, into a plugin-library Constraint. convert sets the enabled state and the error
 * string, then wraps each note in a child BaseConstraint that holds its id and name under
 * CONSTRAINT_ID and CONSTRAINT_NAME, and attaches those children as data. toString builds a
 * readable summary, and equals reuses that summary as its comparison key.
 */
package com.lanrodex.api.entity.response;

import com.google.gson.annotations.SerializedName;
import com.lanrodex.api.entity.LanrodexEntity;
import com.lanrodex.pluginlib.model.constraint.BaseConstraint;
import com.lanrodex.pluginlib.workflow.Constraint;

import java.util.ArrayList;
import java.util.List;

public class LanrodexConstraintEditListingNote extends LanrodexConstraintAllowedAndError implements LanrodexEntity {

    @SerializedName("ListingNotes")
    public List<LanrodexIdNameEntity> mListingNotes;

    public LanrodexConstraintEditListingNote(boolean isAllowed, String errorContent, List<LanrodexIdNameEntity> allowedListingNotes) {
        super(isAllowed, errorContent);
        mListingNotes = allowedListingNotes;
    }

    public LanrodexConstraintEditListingNote() {
    }

    /**
     * Equality compares the two toString results, so it covers the flag, the error text and each
     * note's id and name in order. A null note list and an empty one print the same way and
     * therefore count as equal.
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
        stringBuilder.append("Constraint Edit Listing Notes{ ")
                .append(" isAllowed: ").append(mIsAllowed)
                .append(" , Error Content: ").append(mErrorContent);

        if (mListingNotes != null && mListingNotes.size() > 0) {
            stringBuilder.append(" , Listing notes: { ");

            // Notes print as "id - name" joined by " , ", so two notes give "1 - A , 2 - B".
            for (int i = 0; i < mListingNotes.size(); i++) {
                if (i > 0) {
                    stringBuilder.append(" , ");
                }

                stringBuilder.append(mListingNotes.get(i).mId)
                        .append(" - ")
                        .append(mListingNotes.get(i).mName);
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

        // With no notes, setData is never called, so the constraint carries no note list at all.
        if (mListingNotes != null && mListingNotes.size() > 0) {
            List<Constraint> allowedListingNotes = new ArrayList<Constraint>() {};

            for (int i = 0; i < mListingNotes.size(); i++) {
                // Each note becomes its own BaseConstraint built with (true, true), whatever the
                // parent's flag is. Only the parent carries the allowed state and the error
                // string.
                Constraint allowedListingNote = new BaseConstraint(true, true);
                allowedListingNote.putConstraintValue("CONSTRAINT_ID", mListingNotes.get(i).mId);
                allowedListingNote.putConstraintValue("CONSTRAINT_NAME", mListingNotes.get(i).mName);

                allowedListingNotes.add(allowedListingNote);
            }

            constraint.setData(allowedListingNotes);
        }

        return constraint;
    }
}
