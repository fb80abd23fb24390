package com.lanrodex.pluginlib.view.pickup;

import com.lanrodex.pluginlib.viewmodel.FormViewModel;

/**
 * View side of the pickup screen, which has three parts: a scheduled list, a pickup detail view
 * and a pickup form. Each part has its own animate in and out pair and its own action bar setup.
 */
public interface PickupViewModel extends FormViewModel {

    /**
     * Run this method when animating the detail view in.
     */
    void animateDetailsIn();

    /**
     * Run this method when animating the detail view out.
     */
    void animateDetailsOut();

    /**
     * Run this method when animating the pickup form in.
     */
    void animateFormIn();

    /**
     * Run this method when animating the pickup form out.
     */
    void animateFormOut();

    /**
     * Run this method when animating the list view in.
     */
    void animateListIn();

    /**
     * Run this method when animating the list view out.
     */
    void animateListOut();

    /**
     * Run this method when pressing the back button from the action bar.
     */
    void backButtonPressed();

    /**
     * Check to see if the form view is visible.
     * @return Boolean to determine if the view is visible
     */
    boolean isFormVisible();

    /**
     * Check to see if the pickup detail view is visible.
     * @return Boolean to determine if the view is visible
     */
    boolean isPickupDetailVisible();

    /**
     * Setup the action bar to detail view.
     */
    void setupDetailActionBar();

    /**
     * Setup the action bar to form view.
     */
    void setupFormActionBar();

    /**
     * Setup the action bar to list view.
     */
    void setupListActionBar();
}
