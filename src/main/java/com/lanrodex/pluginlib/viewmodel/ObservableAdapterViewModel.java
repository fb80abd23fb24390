/*
 * Adapter contract that takes a row layout id and exposes an RxJava stream of ListItemAction
 * events.
 */
package com.lanrodex.pluginlib.viewmodel;

import com.lanrodex.pluginlib.model.ListItemAction;

import rx.Observable;

public interface ObservableAdapterViewModel {
    void setListItemViewId(int listItemViewId);
    Observable<ListItemAction> getActionObservable();
}
