/*
 * View-model contract driven by the dynamic list presenter: list data, item layout id, empty-text
 * content, and the visibility of the list, the empty text and the whole view.
 */
package com.lanrodex.pluginlib.view.dynamiclist;

import com.lanrodex.pluginlib.model.ListItem;
import com.lanrodex.pluginlib.viewmodel.ViewModel;

public interface DynamicListViewModel extends ViewModel {

    void setData(ListItem[] data);

    void setEmptyText(String text);

    void setEmptyTextVisible(boolean isVisible);

    void setListItemViewId(int viewId);

    void setListVisible(boolean isVisible);

    void setViewVisible(boolean isVisible);
}
