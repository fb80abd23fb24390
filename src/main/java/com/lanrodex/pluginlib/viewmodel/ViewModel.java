/*
 * Base view model contract: each one exposes its Presenter, a view id and a view tag.
 */
package com.lanrodex.pluginlib.viewmodel;

import com.lanrodex.pluginlib.presenter.Presenter;

public interface ViewModel {
    Presenter getPresenter();
    int getViewId();
    Object getViewTag();
}
