/*
 * Shows a list of actions for a network listing; tapping an item records the e-ticket type at that
 * position and sends the update through the injected controller. setNetworkListing must run before
 * any tap, since it sets the listing and builds the update entity keyed by its id.
 */
package com.lanrodex.sellertool.presentation.dialog;

import android.content.DialogInterface;

import com.lanrodex.pluginlib.model.NetworkListing;
import com.lanrodex.pluginlib.model.NetworkListingUpdateEntity;
import com.lanrodex.pluginlib.utils.GlobalConstants;
import com.lanrodex.pluginui.controller.vam.NetworkListingUpdateController;
import com.lanrodex.pluginui.dialog.SimpleActionsObservableDialog;
import com.lanrodex.sellertool.framework.injection.InjectingApplication;

import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Named;

public class NetworkListingTicketTypeDialog extends SimpleActionsObservableDialog {

    private static final String TAG = "NETWORK LISTING TICKET TYPE DIALOG";

    @Inject
    @Named("VAM_NETWORK_LISTING_ACTIONS_CONTROLLER")
    protected NetworkListingUpdateController mUpdateController;

    private NetworkListingUpdateEntity mUpdateEntity;

    private NetworkListing mNetworkListing;

    public NetworkListingTicketTypeDialog() {
        ((InjectingApplication) getActivity().getApplicationContext()).inject(this);
    }

    public void setNetworkListing(final NetworkListing nl) {
        mNetworkListing = nl;
        // A null listing id leaves mUpdateEntity unset.
        initUpdateEntity(mNetworkListing.mNetworkListingId);
    }

    @Override
    public DialogInterface.OnClickListener getClickListener() {
        return new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int position) {
                // The tapped position is used directly as an index into mEticketTypes, and that
                // entry's id is stored as the new type.
                mUpdateEntity.getValueMap().put(
                        GlobalConstants.NETWORK_LISTING_UPDATE_E_TICKET_TYPE, mNetworkListing.mEticketTypes
                                .get(position).mId);
                // Unlike the quantity dialog, no request source is set before sending.
                if (mUpdateController != null) {
                    mUpdateController.setValues(mUpdateEntity);
                    mUpdateController.getData();
                }
            }
        };
    }

    public void initUpdateEntity(String networkListingId) {
        if (networkListingId != null) {
            // Starts with an empty value map that the click handler fills.
            mUpdateEntity = new NetworkListingUpdateEntity(networkListingId, new HashMap());
        }
    }
}
