/*
 * Form view model for listings that reports creation by id or deletion, exposes its Event, and
 * toggles the delete button and the editable section.
 */
package com.lanrodex.pluginlib.viewmodel;

import com.lanrodex.pluginlib.model.Event;

public interface NetworkListingFormViewModel extends FormViewModel {
    void listingDeleted();
    void listingCreated(String id);
    void setDeleteButtonVisibility(boolean isVisible);
    Event getEvent();
    void setEditableSectionVisibility(boolean isVisible);
}
