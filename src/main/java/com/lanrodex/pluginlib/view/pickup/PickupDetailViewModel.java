/*
 * Declares the view model a pickup detail presenter fills with display strings and toggles
 * visible.
 */
package com.lanrodex.pluginlib.view.pickup;

import com.lanrodex.pluginlib.viewmodel.ViewModel;

public interface PickupDetailViewModel extends ViewModel {
    void setData(String carrierName, String dateTime, String address);
    void setViewVisibility(boolean visible);
}
