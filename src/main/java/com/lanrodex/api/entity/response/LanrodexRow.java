package com.lanrodex.api.entity.response;

import com.google.gson.annotations.SerializedName;
import com.lanrodex.api.entity.LanrodexEntity;
import com.lanrodex.pluginlib.model.constraint.BaseConstraint;
import com.lanrodex.pluginlib.utils.Utils;
import com.lanrodex.pluginlib.workflow.Constraint;

/**
 * Row entity from API respresenting group seats under a section
 */
public class LanrodexRow extends LanrodexIdNameEntity implements LanrodexEntity
{
    /**
     * Gson leaves this false when the key is missing.
     */
    @SerializedName("IsSpeculative")
    public boolean mIsSpeculative;

    /**
     * Constructor
     */
    public LanrodexRow()
    {
        // do nothing
    }

    /**
     * Constructor
     * 
     * @param id
     *            the id
     * @param name
     *            the name
     * @param speculative
     *            true if speculative
     */
    public LanrodexRow(final int id, final String name, final boolean speculative)
    {
        super(id, name);
        mIsSpeculative = speculative;
    }

    /* (non-Javadoc)
     * @see com.lanrodex.api.entity.LanrodexEntity#convert()
     */
    @Override
    public Constraint convert()
    {
        Constraint constraint = new BaseConstraint();
        // LanrodexSection.convert uses the same three key strings, so a change here must be made
        // there too.
        constraint.putConstraintValue("CONSTRAINT_ID", mId);
        constraint.putConstraintValue("CONSTRAINT_NAME", mName);
        constraint.putConstraintValue("CONSTRAINT_SPECULATIVE", mIsSpeculative);
        return constraint;
    }

    @Override
    public String toString()
    {
        StringBuilder sbBuilder = new StringBuilder();
        sbBuilder.append("LanrodexApiRow: {")
                .append(" Id: ").append(this.mId)
                .append(", Name: ").append(this.mName)
                .append(", is Speculative: ").append(mIsSpeculative)
                .append(" }");
        return sbBuilder.toString();
    }

    /**
     * Equality covers id, name and the speculative flag, which are the same three values convert()
     * writes.
     */
    @Override
    public boolean equals(Object o)
    {
        if (o == null)
        {
            return false;
        }
        else if (this.mId != ((LanrodexRow) o).mId)
        {
            return false;
        }
        else if (!Utils.compareObjects(this.mName, ((LanrodexRow) o).mName))
        {
            return false;
        }
        else if (this.mIsSpeculative != ((LanrodexRow) o).mIsSpeculative)
        {
            return false;
        }
        return true;
    }
}
