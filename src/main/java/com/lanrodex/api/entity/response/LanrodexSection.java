package com.lanrodex.api.entity.response;

import com.google.gson.annotations.SerializedName;
import com.lanrodex.api.entity.LanrodexEntity;
import com.lanrodex.pluginlib.model.constraint.BaseConstraint;
import com.lanrodex.pluginlib.utils.Utils;
import com.lanrodex.pluginlib.workflow.Constraint;

import java.util.ArrayList;
import java.util.List;

/**
 * Section object from API
 */
public class LanrodexSection extends LanrodexIdNameEntity implements LanrodexEntity
{
    @SerializedName("IsSpeculative")
    public boolean mIsSpeculative;
    /**
     * This has no default, so it is null when "Rows" is absent. Both convert and toString check
     * for that.
     */
    @SerializedName("Rows")
    public List<LanrodexRow> mList;

    /**
     * Constructor
     */
    public LanrodexSection()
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
     *            is a speculative section
     * @param rowList
     *            list of rows
     */
    public LanrodexSection(final int id, final String name, final boolean speculative,
            final List<LanrodexRow> rowList)
    {
        super(id, name);
        mIsSpeculative = speculative;
        mList = rowList;
    }

    /* (non-Javadoc)
     * @see com.lanrodex.api.entity.LanrodexEntity#convert()
     */
    @Override
    public Constraint convert()
    {
        Constraint constraint = new BaseConstraint();
        // These are the same key strings LanrodexRow.convert writes, so section and row constraints
        // read alike.
        constraint.putConstraintValue("CONSTRAINT_ID", mId);
        constraint.putConstraintValue("CONSTRAINT_NAME", mName);
        constraint.putConstraintValue("CONSTRAINT_SPECULATIVE", mIsSpeculative);
        
        // row constraint operates as a wrapper to row objects. If the seat group contains
        // or exceeds 2 rows then it becomes a required constraint.
        Constraint rowsConstraint = new BaseConstraint(false, false);
        // size() > 1 means two or more rows, e.g. a single-row section leaves the wrapper with the
        // flags it was built with.
        if ((mList != null) && (mList.size() > 1))
        {
            rowsConstraint.setRequired(true);
        }
        
        // A null or empty list leaves the wrapper without data. It is still attached below, so
        // every section constraint carries a rows wrapper.
        if ((mList != null) && (mList.size() > 0))
        {
            // convert and add rows to this constraint
            List<Constraint> activeRows = new ArrayList<Constraint>();
            
            for (LanrodexRow row : mList)
            {
                // Row constraints keep the order the API sent the rows in.
                activeRows.add(row.convert());
            }
            rowsConstraint.setData(activeRows);
        }
        
        // add row wrapper constraint to section constraint
        constraint.setData(rowsConstraint);

        return constraint;
    }

    /**
     * Compared on the same id, name and flag as LanrodexRow, plus the row list.
     */
    @Override
    public boolean equals(Object o)
    {
        if (o == null)
        {
            return false;
        }
        else if (this.mId != ((LanrodexSection) o).mId)
        {
            return false;
        }
        else if (!Utils.compareObjects(this.mName, ((LanrodexSection) o).mName))
        {
            return false;
        }
        else if (this.mIsSpeculative != ((LanrodexSection) o).mIsSpeculative)
        {
            return false;
        }
        else if (!Utils.compareObjects(this.mList, ((LanrodexSection) o).mList))
        {
            return false;
        }
        return true;
    }

    @Override
    public String toString()
    {
        StringBuilder sbBuilder = new StringBuilder();
        sbBuilder.append("LanrodexApiSection: {")
                .append(" Id: ").append(this.mId)
                .append(", Name: ").append(this.mName)
                .append(", is Speculative: ").append(this.mIsSpeculative);
        // The Rows block is printed only when there is at least one row.
        if (this.mList != null && this.mList.size() > 0)
        {
            sbBuilder.append(", Rows: { ");
            for (LanrodexRow row : this.mList)
            {
                sbBuilder.append(row.toString());
            }
            sbBuilder.append(" }");
        }
        sbBuilder.append(" }");
        return sbBuilder.toString();
    }
}
