/*
 * Gson model of a category with id, name, image URL, child and parent category links, site URLs
 * and an events link. convert reduces it to a pluginlib Category, collapsing the child links and
 * the events link into two boolean flags, and equals and hashCode look only at id and name.
 */
package com.lanrodex.api.entity.response;

import com.google.gson.annotations.SerializedName;
import com.lanrodex.api.entity.LanrodexEntity;
import com.lanrodex.api.util.Utils;
import com.lanrodex.pluginlib.model.Category;

import java.util.List;

/**
 * Model used for managing Categories
 */
public class LanrodexCategory implements LanrodexEntity {

    @SerializedName("Id")
    public int mId;

    @SerializedName("Name")
    public String mName;

    @SerializedName("ImageUrl")
    public String mImageUrl;

    @SerializedName("ChildCategories")
    public List<Link> mChildCategories;

    @SerializedName("ParentCategories")
    public List<Link> mParentCategories;

    @SerializedName("SiteUrls")
    public List<LanrodexSiteUrl> mSiteUrls;

    /**
     * Neither constructor sets this or the site URLs, so both stay null unless Gson fills them,
     * and convert then reports no events.
     */
    @SerializedName("Events")
    public LanrodexLink mEvents;

    /**
     * Empty constructor.
     */
    public LanrodexCategory() {

    }

    /**
     * Constructor.
     *
     * @param id              as int
     * @param name            as a String object.
     * @param imageUrl        as a String object.
     * @param childCategories as a List<Link> object.
     * @param parentcat       as a List<Link> object.
     */
    public LanrodexCategory(int id, String name, String imageUrl, List<Link> childCategories,
                           List<Link> parentcat) {
        mId = id;
        mName = name;
        mImageUrl = imageUrl;
        mChildCategories = childCategories;
        mParentCategories = parentcat;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof LanrodexCategory)) {
            return false;
        }
        // Past the type check, the ids must match and the names must pass Utils.compareObjects;
        // image, links and site URLs play no part.
        if (this.mId != (((LanrodexCategory) other).mId)) {
            return false;
        }
        if (!Utils.compareObjects(this.mName, ((LanrodexCategory) other).mName)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals; id 3 with a null name gives 31 * 3 + 0 = 93.
        return 31 * mId + (mName != null ? mName.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Category {"
                + "id: " + this.mId
                + ", Name: " + this.mName + "}";
    }


    @Override
    public Category convert() {
        // The third argument is true only when at least one child link exists, the fourth only
        // when the events link and its mLink are both non-null; the image URL passes through,
        // while parent categories and site URLs are dropped.
        return new Category(mId, mName,
                null != mChildCategories && mChildCategories.size() > 0,
                null != mEvents && null != mEvents.mLink,
                mImageUrl);
    }
}
