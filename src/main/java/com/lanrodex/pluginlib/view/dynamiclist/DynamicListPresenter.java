package com.lanrodex.pluginlib.view.dynamiclist;

import com.lanrodex.pluginlib.model.ListItem;
import com.lanrodex.pluginlib.model.ListItemAction;
import com.lanrodex.pluginlib.presenter.Presenter;

import rx.Observable;

/**
 * Presenter for a list view. It forwards item actions through a subject and turns the data state
 * of each setData call into list and empty-text visibility.
 */
public interface DynamicListPresenter extends Presenter {

    /* Publishes ListItemAction to the action subject */
    void doListItemAction(ListItemAction action);

    /* PublishSubject wrapper */
    Observable<ListItemAction> getActionObservable();

    /* Sets data to the view model */
    void setData(ListItem[] data, int itemLayoutResId, boolean isResetType);

    /* Set no data empty text string */
    void setEmptyTextNoData(String string);

    /* Set start empty text string */
    void setEmptyTextStart(String string);

    /* Notifies view model to set view visibility */
    void setVisibility(boolean isVisible);
}
