package com.lanrodex.pluginlib.model;

import com.lanrodex.pluginlib.utils.Utils;

import java.util.HashMap;

/***
 * <p>Represents a category for an event.</p>
 *
 */
public class Category extends BaseModel {

  /***
   * The unique category ID.
   */
  public int mId;

  /***
   * The category name.
   */
  public String mName;

  /***
   * The URL of the category image.
   */
  public String mImageUrl;

  /***
   * {@code true} if this category has subcategories; otherwise {@code false}.
   */
  public boolean mHasChildren;

  /***
   * {@code true} if this category has events; otherwise {@code false}.
   */
  public boolean mHasEvents;

  /***
   * Creates a new instance of the {@code Category} class.
   */
  public Category() {
  }

  /***
   * Creates a new instance of the {@code Category} class.
   *
   * @param categoryId  Unique ID of the category.
   * @param name        Name of the category.
   * @param hasChildren {@code true} if the category has subcategories;
   *                    otherwise {@code false}.
   * @param hasEvents   {@code true} if the category has events; otherwise
   *                    {@code false}.
   * @param imageUrl    URL of the category image.
   */
  public Category(int categoryId, String name, boolean hasChildren,
                  boolean hasEvents, String imageUrl) {
    mId = categoryId;
    mName = name;
    mImageUrl = imageUrl;
    mHasChildren = hasChildren;
    mHasEvents = hasEvents;
  }

  /***
   * {@inheritDoc}
   */
  @Override
  protected HashMap<String, Object> map() {
    // Keys are the request-body names; booleans are boxed to Boolean and null strings become
    // empty.
    HashMap<String, Object> map = new HashMap<String, Object>();

    map.put("category_id", mId);
    map.put("category_name", nullCheckString(mName));
    map.put("image_url", nullCheckString(mImageUrl));
    map.put("has_children", mHasChildren);
    map.put("has_events", mHasEvents);

    return map;
  }

  /***
   * {@inheritDoc}
   */
  @Override
  public String toString() {
    // Built from map(), so a null name or URL prints as empty and key order follows HashMap
    // iteration.
    HashMap<String, Object> hashMap = map();
    StringBuilder sb = new StringBuilder();

    for (String key : hashMap.keySet()) {
      if (sb.length() > 0) {
        sb.append(", ");
      }
      sb.append(key);
      sb.append(": ");
      sb.append(hashMap.get(key));
    }

    return sb.toString();
  }

  /***
   * {@inheritDoc}
   */
  @Override
  public boolean equals(Object obj) {
    if (obj == null) {
      return false;
    }

    // Equality covers the ID, the name and both flags. The image URL is not compared, so two
    // categories that differ only in image are equal.
    if (mId != ((Category) obj).mId) {
      return false;
    }

    if (!Utils.compareObjects(mName, ((Category) obj).mName)) {
      return false;
    }

    if (mHasChildren != ((Category) obj).mHasChildren) {
      return false;
    }

    return mHasEvents == ((Category) obj).mHasEvents;
  }

  /***
   * Retrieves the category identifier.
   *
   * @return The category identifier.
   */
  public int getId() {
    return this.mId;
  }

  /***
   * Retrieves the category name.
   *
   * @return The category name.
   */
  public String getName() {
    return this.mName;
  }

  /***
   * Retrieves the image URL.
   *
   * @return The image URL.
   */
  public String getImageUrl() {
    return this.mImageUrl;
  }

  /***
   * Indicates whether this category has children.
   *
   * @return {@code true} if this category has children; otherwise
   * {@code false}.
   */
  public boolean isHasChildren() {
    return this.mHasChildren;
  }

  /***
   * Indicates whether this category has events.
   *
   * @return {@code true} if this category has events; otherwise
   * {@code false}.
   */
  public boolean isHasEvents() {
    return this.mHasEvents;
  }
}
