package com.lanrodex.pluginlib.form.pickup;

/**
 * Presenter for the courier screen; each action moves the view model between the new, confirm and
 * cancel pickup states.
 */
public interface CourierFragmentPresenter {
    /**
     * Sets the view model state to schedule a new pickup
     */
    void newPickupClickAction();

    /**
     * Moves the view model to the confirm pickup state
     */
    void completeNewPickup();

    /**
     * Moves of the view model to the cancel new pickup state
     */
    void cancelNewPickup();

    /**
     * Delete a scheduled pickup
     */
    void deletePickupClickAction();
}
