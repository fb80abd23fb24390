package com.lanrodex.pluginlib.model;

import com.lanrodex.pluginlib.response.ListEntity;

import java.util.ArrayList;
import java.util.List;

/***
 * <p>Task-specific entity representing a list of Category objects.</p>
 *
 * @see com.lanrodex.pluginlib.model.Category
 * @see com.lanrodex.pluginlib.model.BaseModel
 * @see com.lanrodex.pluginlib.response.ListEntity
 */
public class CategoryList extends ListEntity<Category> {

  /***
   * Creates a new instance of the {@code CategoryList} class.
   */
  public CategoryList() {
  }

  /***
   * Creates a new instance of the {@code CategoryList} class.
   *
   * @param list Initial list of categories.
   */
  public CategoryList(List<Category> list) {
    // Hands the given list to ListEntity as the initial contents.
    super(list);
  }

  /***
   * {@inheritDoc}
   */
  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder();
    // Prints as "Category(a, b)"; an empty list gives "Category()".
    sb.append("Category(");
    int i = 0;
    for (final Category it : mList) {
      if (i > 0) {
        sb.append(", ");
      }
      sb.append(it.toString());
      i++;
    }
    sb.append(")");
    return sb.toString();
  }

  /***
   * {@inheritDoc}
   */
  @Override
  public boolean equals(Object o) {
    if (o == null) {
      return false;
    }

    return mList.equals(o);
  }

  /***
   * {@inheritDoc}
   */
  @Override
  public boolean add(Category object) {
    // Creates the backing list on the first add when it has not been set, so add works on an
    // instance whose list is null.
    if (mList == null) {
      mList = new ArrayList<Category>();
    }
    return mList.add(object);
  }
}
