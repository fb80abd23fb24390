/*
 * Adds a stream of ListItemAction events to the row contract of ViewItemInterface.
 */
package com.lanrodex.pluginui.view;

import com.lanrodex.pluginlib.model.ListItemAction;

import rx.Observable;

public interface OptionableViewItemInterface extends ViewItemInterface {
    Observable<ListItemAction> getActionObservable();
}
