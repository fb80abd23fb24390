/*
 * Declares the presenter contract for a pickup detail view, exposing the shown pickup's id.
 */
package com.lanrodex.pluginlib.view.pickup;

import com.lanrodex.pluginlib.model.Pickup;
import com.lanrodex.pluginlib.presenter.Presenter;

public interface PickupDetailPresenter extends Presenter {
    int getPickupId();
    void setData(Pickup pickup);
}
