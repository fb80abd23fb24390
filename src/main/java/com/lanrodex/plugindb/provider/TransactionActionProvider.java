/*
 * Replaces the contents of the action table with a fixed set of transaction actions.
 * installActions deletes every existing row through the content resolver and then bulk-inserts the
 * entries built by getActionValues. Each entry is an Action model converted to ContentValues
 * through its model map. The context constructor first makes sure a user id is resolved.
 */
package com.lanrodex.plugindb.provider;

import android.content.ContentValues;
import android.content.Context;

import com.lanrodex.plugindb.LanrodexDBContract;
import com.lanrodex.plugindb.modelMap.ContentValueModelMap;
import com.lanrodex.pluginlib.model.Action;
import com.lanrodex.pluginlib.utils.LibConfig;

public class TransactionActionProvider
{
    private static final String TAG = "TRANSACTION_ACTION_PROVIDER";

    private Context mContext;

    /**
     * Leaves the context unset, so installActions would need an instance created with the context
     * constructor.
     */
    public TransactionActionProvider() {}

    public TransactionActionProvider(Context context)
    {
        mContext = context;

        if (LibConfig.instance().getUserId() == 0) {
            UserDataProvider userDataProvider = new UserDataProvider(mContext);
            userDataProvider.updateUserId();
        }
    }

    public void installActions()
    {
        // Deleting with a null selection clears the whole table first, so calling this again
        // replaces the rows instead of adding duplicates.
        mContext.getContentResolver().delete(LanrodexDBContract.Action.CONTENT_URI, null, null);
        mContext.getContentResolver().bulkInsert(LanrodexDBContract.Action.CONTENT_URI, getActionValues());
    }

    private ContentValues[] getActionValues()
    {
        // Holds 20 actions with non-contiguous ids, for example 5, 9, 15 and 19 do not appear. In
        // every entry the third constructor argument equals the id.
        return new ContentValues[]{
                ContentValueModelMap.mapContentValue(new Action(1, "Change Delivery Address", 1).modelMap()),
                ContentValueModelMap.mapContentValue(new Action(2, "Change Pickup Identity", 2).modelMap()),
                ContentValueModelMap.mapContentValue(new Action(3, "Change Payment Method", 3).modelMap()),
                ContentValueModelMap.mapContentValue(new Action(4, "Track Order", 4).modelMap()),
                ContentValueModelMap.mapContentValue(new Action(6, "View Pickup Instructions", 6).modelMap()),
                ContentValueModelMap.mapContentValue(new Action(7, "Download E-Tickets", 7).modelMap()),
                ContentValueModelMap.mapContentValue(new Action(8, "Download Transfer Receipts", 8).modelMap()),
                ContentValueModelMap.mapContentValue(new Action(10, "Cancel Order", 10).modelMap()),
                ContentValueModelMap.mapContentValue(new Action(11, "Confirm Sale", 11).modelMap()),
                ContentValueModelMap.mapContentValue(new Action(12, "Report a Problem", 12).modelMap()),
                ContentValueModelMap.mapContentValue(new Action(13, "Print Shipping Label", 13).modelMap()),
                ContentValueModelMap.mapContentValue(new Action(14, "Schedule Courier Pickup", 14).modelMap()),
                ContentValueModelMap.mapContentValue(new Action(16, "View Buyer Address", 16).modelMap()),
                ContentValueModelMap.mapContentValue(new Action(17, "Enter Tracking Number", 17).modelMap()),
                ContentValueModelMap.mapContentValue(new Action(18, "View Delivery Instructions", 18).modelMap()),
                ContentValueModelMap.mapContentValue(new Action(20, "View Drop-Off Instructions", 20).modelMap()),
                ContentValueModelMap.mapContentValue(new Action(21, "Upload E-Tickets", 21).modelMap()),
                ContentValueModelMap.mapContentValue(new Action(22, "Upload Transfer Receipts", 22).modelMap()),
                ContentValueModelMap.mapContentValue(new Action(33, "Track Shipment", 33).modelMap()),
                ContentValueModelMap.mapContentValue(new Action(34, "View Uploaded E-Tickets", 34).modelMap()),
        };
    }
}
