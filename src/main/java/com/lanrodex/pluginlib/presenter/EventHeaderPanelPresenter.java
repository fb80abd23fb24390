package com.lanrodex.pluginlib.presenter;

import com.lanrodex.pluginlib.model.Event;

/**
 * Presenter interface for Event Header Panel Views
 */
public interface EventHeaderPanelPresenter extends Presenter {
    /**
     * The header implementation updates its view model on the main thread whatever thread calls
     * this.
     */
    void setEvent(Event event);
}
