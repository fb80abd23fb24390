/*
 * Form view model that switches between showing a scheduled PickupList and showing the form
 * itself.
 */
package com.lanrodex.pluginlib.viewmodel;

import com.lanrodex.pluginlib.model.PickupList;

public interface PickupFormViewModel extends FormViewModel {
    void showScheduledPickupList(PickupList pickupList);
    void showForm();
}
