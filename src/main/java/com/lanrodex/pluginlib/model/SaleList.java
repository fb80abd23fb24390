/*
 * Collection of sales printed as "SaleList(...)", with each sale's key-value text separated by ",
 * "; an empty list prints "SaleList()".
 */
package com.lanrodex.pluginlib.model;

import com.lanrodex.pluginlib.response.ListEntity;

/**
 * Class that represents a list of {@link Sale}s
 *
 */
public class SaleList extends ListEntity<Sale> {

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("SaleList(");
        int elemCount = 0;
        for (Sale category : mList) {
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
