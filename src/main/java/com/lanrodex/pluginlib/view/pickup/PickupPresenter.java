package com.lanrodex.pluginlib.view.pickup;

import com.lanrodex.pluginlib.presenter.FormFragmentPresenter;
import com.lanrodex.pluginlib.presenter.Presenter;

public interface PickupPresenter extends FormFragmentPresenter {

    void backClicked();

    /**
     * Takes the id of an already scheduled pickup to cancel.
     */
    void deleteScheduledPickup(int pickupId);

    /**
     * Run this method when this presenter and view is being resumed from another one.
     */
    @Override
    void resume();

    /**
     * Starts a new pickup from the form.
     */
    void scheduleNewPickupClicked();

    void setDetailViewPresenter(Presenter presenter);

    void setScheduledListPresenter(Presenter presenter);
}
