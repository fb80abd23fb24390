/*
 * Holds the sections of a seating model read from the "Sections" JSON array. toString prints every
 * section back to back and equals compares the section lists. convert returns a constraint whose
 * data is a new BaseConstraint(false, true), without reading the sections.
 */
package com.lanrodex.api.entity.response;

import com.google.gson.annotations.SerializedName;
import com.lanrodex.api.entity.LanrodexEntity;
import com.lanrodex.pluginlib.model.constraint.BaseConstraint;
import com.lanrodex.pluginlib.utils.Utils;
import com.lanrodex.pluginlib.workflow.Constraint;

import java.util.List;

/**
 * This seating model representation from API
 */
public class LanrodexSeatingModel implements LanrodexEntity
{
    /**
     * No constructor here sets a default, so mList is null when the no-arg constructor is used and
     * "Sections" is absent.
     */
    @SerializedName("Sections")
    public List<LanrodexSection> mList;

    /**
     * Constructor
     */
    public LanrodexSeatingModel()
    {
        // do nothing
    }

    /**
     * @param sectionList
     *            list of section representations
     */
    public LanrodexSeatingModel(final List<LanrodexSection> sectionList)
    {
        super();
        mList = sectionList;
    }

    @Override
    public String toString()
    {
        StringBuilder sbBuilder = new StringBuilder();
        sbBuilder.append("LanrodexApiSections: { ");

        // A null or empty list prints as "LanrodexApiSections: {  }".
        if (mList != null && mList.size() > 0)
        {
            for (LanrodexSection section : mList)
            {
                // Sections are appended with no separator between them, each inside
                // LanrodexSection's own braces.
                sbBuilder.append(section.toString());
            }
        }
        sbBuilder.append(" }");
        return sbBuilder.toString();
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == null)
        {
            return false;
        }
        else if (!Utils.compareObjects(this.mList, ((LanrodexSeatingModel) o).mList))
        {
            return false;
        }
        return true;
    }

    @Override
    public Constraint convert()
    {
        Constraint constraint = new BaseConstraint();
        Constraint sectionConstraint = new BaseConstraint(false, true);
        constraint.setData(sectionConstraint);
        
        return constraint;
    }

}
