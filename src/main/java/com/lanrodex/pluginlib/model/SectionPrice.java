package com.lanrodex.pluginlib.model;

import com.lanrodex.pluginlib.utils.Utils;

import java.math.BigDecimal;

/**
 * Holds section and price pairs.
 * 
 */
public class SectionPrice {

    /**
     * HALF_UP rounds ties away from zero, so 1.005 shown to two places becomes 1.01.
     */
    private static final int ROUNDING_MODE = BigDecimal.ROUND_HALF_UP;
    
    public String mName;
    public BigDecimal mPrice;

    public SectionPrice() {

    }

    public SectionPrice(String name, BigDecimal price) {
        this.mName = name;
        this.mPrice = price;
    }

    public String getName() {
        return mName;
    }

    public BigDecimal getPrice() {
        return mPrice;
    }

    /**
     * Name and price must both match, so "1.0" and "1.00" count as different prices. mPrice must
     * be non-null on both sides.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        
        if (!Utils.compareObjects(mName, ((SectionPrice)obj).mName)) {
            return false;
        }
        
        // Prices are compared by their string form, so the scale matters
        if (!Utils.compareObjects(mPrice.toString(), ((SectionPrice)obj).mPrice.toString())) {
            return false;
        }
        
        return true;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append(" SectionPrice{ ");
        sb.append("Name: ").append(mName);
        // This rounding affects display only; BigDecimal is immutable, so mPrice keeps its scale.
        // A price of 2.5 prints as 2.50, and a null price as "null".
        sb.append(", Price: ").append(mPrice == null ? null : mPrice.setScale(2, ROUNDING_MODE));
        sb.append(" }");

        return sb.toString();
    }
}
