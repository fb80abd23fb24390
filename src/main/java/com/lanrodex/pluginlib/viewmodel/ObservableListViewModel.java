/*
 * List contract backed by an ObservableAdapterViewModel. Callers supply ListItem rows with a row
 * layout id and a touch-handling flag, and subscribe an Observer to row actions, keeping the
 * returned Subscription so they can unsubscribe later. List and empty-text visibility are toggled
 * separately.
 */
package com.lanrodex.pluginlib.viewmodel;

import com.lanrodex.pluginlib.model.ListItem;
import com.lanrodex.pluginlib.model.ListItemAction;

import rx.Observer;
import rx.Subscription;

public interface ObservableListViewModel {
    ObservableAdapterViewModel getListAdapter();
    Subscription subscribeToListActions(Observer<ListItemAction> observable);
    void setData(ListItem[] items, int listItemViewId, boolean shouldHandleInTouchListener);
    void setEmptyText(String noItemsText);
    void setEmtptyTextVisible(boolean isVisible);
    void setListVisible(boolean isVisible);
    void setItemViewId(int selectedItemViewId);
}
