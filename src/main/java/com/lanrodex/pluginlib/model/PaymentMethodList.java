/*
 * Collection of payment methods whose toString() wraps each element's own text in "Category(...)",
 * joined by ", "; an empty list prints "Category()".
 */
package com.lanrodex.pluginlib.model;

import com.lanrodex.pluginlib.response.ListEntity;

/**
 * List {@link ListEntity} that holds a list of {@link BasePaymentMethod}s.
 *
 */
public class PaymentMethodList extends ListEntity<BasePaymentMethod> {

    @Override
    public String toString() {
        StringBuilder output = new StringBuilder();

        output.append("Category(");
        int elemCount = 0;
        // elemCount only decides whether a separator goes before an element, so the first element
        // gets none.
        for (BasePaymentMethod category : mList) {
            if (elemCount > 0) {
                output.append(", ");
            }
            output.append(category.toString());
            elemCount++;
        }
        output.append(")");

        return output.toString();
    }
}
