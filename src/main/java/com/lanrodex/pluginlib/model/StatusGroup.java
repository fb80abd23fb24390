/*
 * Represents a status group with an id, a name, a sort order and a list of label-count statuses.
 * It can serve as a list item, using the group id as the item id. equals and map() use only the
 * id, name and sort order, while toString also prints each status.
 */
package com.lanrodex.pluginlib.model;

import java.util.HashMap;
import java.util.List;

/**
 * Model for an individual status group item
 *
 */
public class StatusGroup extends BaseModel implements ListItem {

    public int mId;
    public String mName;
    public int mSortOrder;

    /**
     * Held by reference: the constructor and the setter store the given list as is, so later
     * changes to that list show up here.
     */
    public List<LabelCountItem> mStatuses;

    public StatusGroup() {
    }

    public StatusGroup(int id,
                       String name,
                       int sortOrder,
                       List<LabelCountItem> statuses) {
        this.mId = id;
        this.mName = name;
        this.mSortOrder = sortOrder;
        this.mStatuses = statuses;
    }

    public int getId() {
        return mId;
    }

    @Override
    public int getListItemId() {
        return mId;
    }

    public void setId(int id) {
        this.mId = id;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public int getSortOrder() {
        return mSortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.mSortOrder = sortOrder;
    }

    public List<LabelCountItem> getStatuses() {
        return mStatuses;
    }

    public void setStatuses(List<LabelCountItem> statuses) {
        this.mStatuses = statuses;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("StatusGroup: (")
                .append("Id: ").append(mId)
                .append(", Name: ").append(mName)
                .append(", SortOrder: ").append(mSortOrder)
                .append(", Statuses: (");

        // A null status list prints as empty parentheses. Each status is wrapped in its own pair,
        // so two statuses give "Statuses: ((a)(b)))".
        if (mStatuses != null) {
            for (LabelCountItem status : mStatuses) {
                stringBuilder.append("(").append(status).append(")");
            }
        }

        // The first closing parenthesis ends the status list and the second ends the group.
        stringBuilder.append("))");

        return stringBuilder.toString();

    }

    /**
     * Equal when id, name and sort order match; statuses are ignored. A null mName matches
     * only another null mName.
     */
    @Override
    public boolean equals(Object object) {
        boolean isEqual = false;

        if (object != null) {
            isEqual = true;

            if (this.mId != ((StatusGroup) object).mId)    {
                isEqual = false;
            } else if (this.mName == null ? ((StatusGroup) object).mName != null
                    : !this.mName.equals(((StatusGroup) object).mName)) {
                isEqual = false;
            } else if (this.mSortOrder != ((StatusGroup) object).mSortOrder) {
                isEqual = false;
            }
        }

        return isEqual;
    }

    @Override
    protected HashMap<String, Object> map() {
        HashMap<String, Object> map = new HashMap<String, Object>();

        map.put("group_id", this.mId);
        // The name goes in unchecked, so a null mName becomes a null value under group_name, which
        // HashMap allows. Statuses are not mapped.
        map.put("group_name", this.mName);
        map.put("group_sort_order", this.mSortOrder);

        return map;
    }
}
