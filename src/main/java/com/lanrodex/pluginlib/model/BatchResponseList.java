package com.lanrodex.pluginlib.model;

import com.lanrodex.pluginlib.response.ListEntity;

import java.util.List;

/**
 * List {@link ListEntity} that holds the {@link BatchResponseEntity}s of a batch, in the order of
 * the requests in that batch.
 *
 */
public class BatchResponseList extends ListEntity<BatchResponseEntity> {

    /**
     * Default constructor.
     */
    public BatchResponseList() {
        super();
    }

    /**
     * Constructor.
     *
     * @param list
     */
    public BatchResponseList(List<BatchResponseEntity> list) {
        super(list);
    }

    /**
     * Joins each response's text with ", " in list order; an empty list prints "BatchResponses()".
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("BatchResponses(");
        int elemCount = 0;
        for (BatchResponseEntity response : mList) {
            if (elemCount > 0) {
                sb.append(", ");
            }
            sb.append(response.toString());
            elemCount++;
        }
        sb.append(")");

        return sb.toString();
    }
}
