package com.lanrodex.pluginlib.presenter;

/**
 * Presenter interface for use by listview to present results for list views
 */
public interface ObservableListPresenter {
}
