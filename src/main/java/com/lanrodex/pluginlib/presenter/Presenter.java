package com.lanrodex.pluginlib.presenter;

import com.lanrodex.pluginlib.viewmodel.ViewModel;

/**
 * Base presenter interface for Interactor / Presenter / View (IPV)
 */
public interface Presenter {
    /**
     * The event header populates from any event already set; the other presenters here do nothing.
     */
    void start();

    void finish();

    /**
     * Sets the associated view model
     * This binds the view to the Viewmodel which will subsequently update on changes to the ViewModel
     */
    void setViewModel(ViewModel viewModel);
}
