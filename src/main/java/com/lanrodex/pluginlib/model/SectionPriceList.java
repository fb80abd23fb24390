/*
 * Collection of section and price pairs, built empty or from a given list, whose toString() joins
 * each entry's text with ", " inside "SectionPriceList(...)".
 */
package com.lanrodex.pluginlib.model;

import com.lanrodex.pluginlib.response.ListEntity;

import java.util.List;

/**
 * List {@link ListEntity} of {@link SectionPrice}s, each linking a name and a price.
 * 
 */
public class SectionPriceList extends ListEntity<SectionPrice> {

    public SectionPriceList() {
    }

    public SectionPriceList(List<SectionPrice> list) {
        super(list);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("SectionPriceList(");
        int elemCount = 0;
        // Each SectionPrice prints its price at two decimal places, so the list text shows 2.50
        // for a price of 2.5.
        for (SectionPrice category : mList) {
            if (elemCount > 0) {
                sb.append(", ");
            }
            sb.append(category.toString());
            elemCount++;
        }
        sb.append(")");

        return sb.toString();
    }
}
