/*
 * Action menu for one network listing that maps the chosen item's key to a task. Publish and
 * unpublish put a flag into an update entity and hand it to the injected controller. Quantity
 * opens a quantity dialog for the listing, and pricing starts an activity by intent action with
 * the listing's pricing fields as extras. setNetworkListing has to run before any click, because
 * every branch reads the listing or the entity it creates. The controller is injected from the
 * application in onAttach.
 */
package com.lanrodex.sellertool.presentation.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.lanrodex.pluginlib.model.NetworkListing;
import com.lanrodex.pluginlib.model.NetworkListingUpdateEntity;
import com.lanrodex.pluginlib.utils.GlobalConstants;
import com.lanrodex.pluginui.controller.vam.NetworkListingUpdateController;
import com.lanrodex.pluginui.dialog.SimpleActionsObservableDialog;
import com.lanrodex.pluginui.utils.Constants;
import com.lanrodex.sellertool.framework.injection.InjectingApplication;

import java.util.HashMap;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;

public class NetworkListingActionDialog extends SimpleActionsObservableDialog {
    private static final String TAG = "NETWORK LISTING ACTION DIALOG";
    /**
     * Shared two-decimal pattern for the three amount extras.
     */
    public static final String FORMAT="%.2f";
    @Inject @Named("VAM_NETWORK_LISTING_ACTIONS_CONTROLLER")
    protected NetworkListingUpdateController mUpdateController;

    /**
     * Created per listing by initUpdateEntity and reused across clicks, so repeated publish and
     * unpublish clicks overwrite the same key in its value map.
     */
    private NetworkListingUpdateEntity mUpdateEntity;
    private NetworkListing mNetworkListing;
    /**
     * Holds only the most recent quantity dialog, because each quantity click creates a new one.
     */
    private NetworkListingQuantityDialog mQuantityDialog;

    @Override
    public void onAttach(Activity activity){
        // Injection runs once the dialog is attached, so mUpdateController is filled before any
        // click handler can use it.
        super.onAttach(activity);
        ((InjectingApplication)getActivity().getApplicationContext()).inject(this);
    }

    public void setNetworkListing(NetworkListing networkListing){
        mNetworkListing = networkListing;
        // Also replaces the update entity, so later edits target this listing's id.
        initUpdateEntity(mNetworkListing.mNetworkListingId);
    }
    @Override
    public DialogInterface.OnClickListener getClickListener() {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the clicked row's index, so the key of the data item at that index
                // picks the action, and a key matching no case does nothing.
                switch((Integer)getData().get(which).getKey()){
                    case Constants.DIALOG_KEY_PUBLISH:
                        mUpdateEntity.getValueMap().put(GlobalConstants.NETWORK_LISTING_UPDATE_PUBLISHED, true);
                        // Without an injected controller the flag is still recorded in the entity,
                        // but nothing is passed on.
                        if(mUpdateController != null) {
                            mUpdateController.setValues(mUpdateEntity);
                            // Values are set before getData is called, so that call sees the
                            // entity with the new flag.
                            mUpdateController.getData();
                        }
                        break;
                    case Constants.DIALOG_KEY_UNPUBLISH:
                        mUpdateEntity.getValueMap().put(GlobalConstants.NETWORK_LISTING_UPDATE_PUBLISHED, false);
                        if(mUpdateController != null) {
                            mUpdateController.setValues(mUpdateEntity);
                            mUpdateController.getData();
                        }
                        break;
                    case Constants.DIALOG_KEY_QUANTITY:
                        mQuantityDialog = new NetworkListingQuantityDialog();
                        mQuantityDialog.setData(mNetworkListing);
                        // Shown through the activity's support fragment manager under this
                        // dialog's tag.
                        mQuantityDialog.show(getActivity().getSupportFragmentManager(),TAG);
                        break;
                    case Constants.DIALOG_KEY_PRICING:
                        Intent intent = new Intent("com.lanrodex.action.NETWORK_LISTING_PRICING");
                        // Ids, currency, strategy, ticket class and section are put every time,
                        // even when null; only the amount extras are guarded.
                        intent.putExtra("EXTRA_NETWORK_LISTING_ID",mNetworkListing.mNetworkListingId);
                        intent.putExtra("EXTRA_LISTING_ID",mNetworkListing.mListingId);
                        intent.putExtra("EXTRA_EVENTID", mNetworkListing.mEvent.mEventId);
                        // Optional amounts are sent only when present, as strings with two
                        // decimals, e.g. 12.5 becomes "12.50". The default locale decides the
                        // decimal separator, except the floor's, a dot for its dot-only field.
                        if (mNetworkListing.mPricingFloor != null)
                            intent.putExtra("EXTRA_NETWORK_LISTING_PRICING_FLOOR", String.format(Locale.US, FORMAT, mNetworkListing.mPricingFloor.doubleValue()));
                        intent.putExtra("EXTRA_CURRENCY_CODE", mNetworkListing.mCurrencyCode);
                        if (mNetworkListing.mWebsitePriceVal != null)
                            intent.putExtra("EXTRA_NETWORK_LISTING_WEBSITE_PRICE", String.format(FORMAT,mNetworkListing.mWebsitePriceVal.doubleValue()));
                        if (mNetworkListing.mProceedsVal != null)
                            intent.putExtra("EXTRA_NETWORK_LISTING_PROCEEDS",String.format(FORMAT,mNetworkListing.mProceedsVal.doubleValue()));
                        intent.putExtra("EXTRA_NETWORK_LISTING_PRICING_STRATEGY_ID",mNetworkListing.mPricingStrategy);
                        // Min and max prices are sent as raw doubles rather than formatted
                        // strings, unlike the three amounts above.
                        if (mNetworkListing.mMinWebsitePrice != null)
                            intent.putExtra("EXTRA_MIN_PRICE",mNetworkListing.mMinWebsitePrice.doubleValue());
                        if (mNetworkListing.mMaxWebsitePrice != null)
                            intent.putExtra("EXTRA_MAX_PRICE",mNetworkListing.mMaxWebsitePrice.doubleValue());
                        intent.putExtra("EXTRA_NETWORK_LISTING_TICKET_CLASS", mNetworkListing.mTicketClass);
                        intent.putExtra("EXTRA_NETWORK_LISTING_SECTION",mNetworkListing.mSection);
                        // Resolved by intent action alone, so Android throws
                        // ActivityNotFoundException if no activity handles that action.
                        startActivity(intent);
                        break;
                }
            }
        };
    }

    public void initUpdateEntity(String networkListingId){
        // A null id leaves the previous entity in place; otherwise a fresh, empty value map starts
        // the update.
        if(networkListingId != null) {
            mUpdateEntity = new NetworkListingUpdateEntity(networkListingId, new HashMap<Integer, Object>());
        }
    }

}
