/*
 * Wraps the Results array of a paged category response and converts each LanrodexCategory into a
 * pluginlib Category in list order. equals delegates to List.equals, which pairs elements in order
 * and compares them by LanrodexCategory.equals, that is by id and name.
 */
package com.lanrodex.api.entity.response;

import com.google.gson.annotations.SerializedName;
import com.lanrodex.api.entity.LanrodexEntity;
import com.lanrodex.pluginlib.model.CategoryList;

import java.util.List;

/**
 * Model used for managing lists of Categories
 */
public class LanrodexCategoryList extends PagedResponse implements LanrodexEntity {
    @SerializedName("Results")
    public List<LanrodexCategory> mCategories;

    /**
     * Empty Constructor.
     */
    public LanrodexCategoryList() {

    }

    /**
     * Constructor.
     *
     * @param list as a List<LanrodexCategory> object.
     */
    public LanrodexCategoryList(List<LanrodexCategory> list) {
        mCategories = list;
    }

    @Override
    public CategoryList convert() {
        CategoryList list = new CategoryList();
        // A null list and an empty list both give an empty CategoryList, never null.
        if (null != this.mCategories && !this.mCategories.isEmpty()) {
            for (LanrodexCategory lanrodexCategory : mCategories) {
                list.add(lanrodexCategory.convert());
            }
        }
        return list;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof LanrodexCategoryList)) {
            return false;
        }
        List<LanrodexCategory> otherCategories = ((LanrodexCategoryList) obj).mCategories;
        // Two null lists are equal and null against a non-null list is not; otherwise the lists
        // must have the same size and matching elements position by position.
        if (this.mCategories == null ? otherCategories != null : !this.mCategories.equals(otherCategories)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Category List")
                .append("(");

        // i counts appended categories so ", " goes before every one but the first; two categories
        // print as "Category List(Category {id: 1, Name: A}, Category {id: 2, Name: B})".
        int i = 0;
        if (mCategories != null) {
            for (LanrodexCategory cat : mCategories) {
                if (i > 0) {
                    builder.append(", ");
                }
                builder.append(cat.toString());
                i++;
            }
        }
        builder.append(")");

        return builder.toString();
    }

}
