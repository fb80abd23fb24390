/*
 * Carries a named section price from the API and copies it into the plugin SectionPrice. equals
 * compares name and price, and toString shows the price rounded for display.
 */
package com.lanrodex.api.entity.response;

import com.google.gson.annotations.SerializedName;
import com.lanrodex.api.entity.LanrodexEntity;
import com.lanrodex.api.util.Utils;
import com.lanrodex.pluginlib.model.SectionPrice;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Section price object from API.
 */
public class LanrodexSectionPrice  implements LanrodexEntity
{
    @SerializedName("Name")
    public String mName;
    @SerializedName("Price")
    public BigDecimal mPrice;

    /**
     * Constructor
     */
    public LanrodexSectionPrice()
    {
        // do nothing
    }

    /* (non-Javadoc)
     * @see com.lanrodex.api.entity.LanrodexEntity#convert()
     */
    @Override
    public SectionPrice convert()
    {
        SectionPrice sectionPrice = new SectionPrice();
        
        // Null fields are skipped, so the SectionPrice keeps whatever value its own constructor
        // gave that field.
        if (this.mName != null)
        {
            sectionPrice.mName = mName;
        }
        
        if (this.mPrice != null)
        {
            sectionPrice.mPrice = mPrice;
        }
        
        return sectionPrice;
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == null)
        {
            return false;
        }
        
        // Name is checked before price, and the raw prices are compared, not the rounded values
        // printed by toString.
        if (!Utils.compareObjects(this.mName, ((LanrodexSectionPrice) o).mName))
        {
            return false;
        }
        else if (!Utils.compareObjects(this.mPrice, ((LanrodexSectionPrice) o).mPrice))
        {
            return false;
        }
       
       return true;
    }

    @Override
    public String toString()
    {
        StringBuilder sbBuilder = new StringBuilder();
        // setScale returns a new value, so mPrice is unchanged; with HALF_UP a price of 12.345
        // prints as 12.35 and 12.5 as 12.50, and a null price prints as "null".
        sbBuilder.append(" SectionPrice{ ")
                .append("Name: ").append(this.mName)
                .append(", Price: ").append(this.mPrice == null ? null : this.mPrice.setScale(2, RoundingMode.HALF_UP))
                .append(" }");
        return sbBuilder.toString();
    }

}
