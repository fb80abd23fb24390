/*
 * Formats a Pickup into carrier name, local time-period text and address name for a
 * PickupDetailViewModel and remembers its id.
 */
package com.lanrodex.pluginlib.view.pickup;

import com.lanrodex.pluginlib.model.Pickup;
import com.lanrodex.pluginlib.utils.Utils;
import com.lanrodex.pluginlib.viewmodel.ViewModel;

public class PickupDetailViewPresenter implements PickupDetailPresenter{
    PickupDetailViewModel mViewModel;
    int mPickupId;

    @Override
    public int getPickupId() {
        return mPickupId;
    }

    @Override
    public void setData(Pickup pickup) {
        // A null pickup is ignored, keeping the previous id and view contents; setViewModel must
        // already have been called.
        if (pickup != null){
            mPickupId = pickup.mId;
            mViewModel.setData(pickup.mCarrier.mCarrierName
                    ,Utils.getDateTimePeriodString(pickup.getStartDateTimeLocal(), pickup.getEndDateTimeLocal())
                    ,pickup.mAddress.mAddressName);
        }
    }

    @Override
    public void start() {

    }

    @Override
    public void finish() {

    }

    @Override
    public void setViewModel(ViewModel viewModel) {
        // The cast throws ClassCastException for any other view model type.
        mViewModel = (PickupDetailViewModel)viewModel;
    }
}
