/*
 * Turns the constraint data of a pickup form item into a list EditableView for one of three
 * selection tasks: address, carrier or time window. build dispatches on the TaskKey, each helper
 * converts the constraint list into EditableViewData rows, and all three use a list view created
 * from the same two named layout wrappers. Keys other than those three, and items without
 * constraints, yield null.
 */
package com.lanrodex.pluginlib.view.pickup;

import com.lanrodex.pluginlib.form.FormItemLabelMeta;
import com.lanrodex.pluginlib.form.LayoutResource;
import com.lanrodex.pluginlib.form.editable.EditableListView;
import com.lanrodex.pluginlib.form.editable.EditableView;
import com.lanrodex.pluginlib.form.editable.EditableViewData;
import com.lanrodex.pluginlib.model.Address;
import com.lanrodex.pluginlib.model.AddressList;
import com.lanrodex.pluginlib.model.Carrier;
import com.lanrodex.pluginlib.model.CarrierList;
import com.lanrodex.pluginlib.model.PickupWindow;
import com.lanrodex.pluginlib.model.PickupWindowList;
import com.lanrodex.pluginlib.utils.JLog;
import com.lanrodex.pluginlib.utils.Utils;
import com.lanrodex.pluginlib.workflow.TaskKey;

import java.util.ArrayList;
import java.util.List;

public class PickupFormEditableViewBuilder {
    private static final String TAG = "PICKUP FORM EDITABLE VIEW BUILDER";

    /**
     * Layout names resolved to view ids through mLayoutResource each time a list view is created.
     */
    private static final String WRAPPER_LIST_VIEW = "workflow_list_view_wrapper";
    private static final String WRAPPER_SIMPLE_LIST_ITEM_VIEW = "workflow_simple_list_item_wrapper";

    private LayoutResource mLayoutResource;

    public PickupFormEditableViewBuilder(LayoutResource layoutResource) {
        mLayoutResource = layoutResource;
    }

    /**
     * Builds a list EditableView for the given pickup task, or null if the form item has no constraints
     * or the task is not a pickup selection.
     */
    public EditableView build(TaskKey taskKey, FormItemLabelMeta formItem) {
        // Both a null form item and null constraints lead to the warning and a null result.
        if (formItem != null && formItem.getConstraints() != null) {
            EditableView editableView = null;
            // There is no default branch, so any other task key leaves editableView null and
            // returns null without a warning.
            switch (taskKey) {
                case SELECT_ADDRESS:
                    editableView = buildAddressEditable(taskKey, formItem);
                    break;
                case SELECT_CARRIER:
                    editableView = buildCarrierEditalble(taskKey, formItem);
                    break;
                case SELECT_TIME_WINDOW:
                    editableView = buildTimeEditable(taskKey, formItem);
                    break;
            }
            return editableView;
        } else {
            JLog.w(TAG, "getConstraints is null for taskKey: " + taskKey);
            return null;
        }
    }

    private EditableView buildAddressEditable(TaskKey taskKey, FormItemLabelMeta formItem) {
        EditableListView editableView = createSimpleEditableListView(taskKey);

        List<EditableViewData> dataList = new ArrayList<EditableViewData>();
        // Null constraint data yields a list view with no rows rather than null.
        if (formItem.getConstraints().getData() != null) {
            AddressList addressList = (AddressList)formItem.getConstraints().getData();
            for (Address address : addressList) {
                // Each row carries the address id, the address name, and the user address id as
                // the third argument.
                dataList.add(new EditableViewData(address.mAddressId, address.mAddressName, address.mUserAddressId));
            }
        }

        editableView.setListData(dataList);
        return editableView;
    }

    private EditableView buildCarrierEditalble(TaskKey taskKey, FormItemLabelMeta formItem) {
        EditableListView editableView = createSimpleEditableListView(taskKey);

        List<EditableViewData> dataList = new ArrayList<EditableViewData>();
        CarrierList carrierList = (CarrierList)formItem.getConstraints().getData();
        for (Carrier carrier : carrierList) {
            // The carrier id is passed as both the first and the third argument.
            dataList.add(new EditableViewData(carrier.mCarrierId, carrier.mCarrierName, carrier.mCarrierId));
        }

        editableView.setListData(dataList);
        return editableView;
    }

    private EditableView buildTimeEditable(TaskKey taskKey, FormItemLabelMeta formItem) {
        EditableListView editableView = createSimpleEditableListView(taskKey);

        List<EditableViewData> dataList = new ArrayList<EditableViewData>();
        PickupWindowList pickupWindowList = (PickupWindowList)formItem.getConstraints().getData();
        for (PickupWindow pickupWindow : pickupWindowList) {
            // Rows use 0 as the first argument, the formatted start-to-end period string as the
            // second and the PickupWindow object itself as the third.
            dataList.add(new EditableViewData(0, Utils.getDateTimePeriodString(pickupWindow.mStartDateTimeLocal, pickupWindow.mEndDateTimeLocal), pickupWindow));
        }

        editableView.setListData(dataList);
        return editableView;
    }

    private EditableListView createSimpleEditableListView(TaskKey taskKey) {
        // Builds a fresh EditableListView per call, resolving both wrapper layout names to ids at
        // that moment.
        return new EditableListView(taskKey, mLayoutResource.viewIdFromName(WRAPPER_LIST_VIEW), mLayoutResource.viewIdFromName(WRAPPER_SIMPLE_LIST_ITEM_VIEW));
    }
}
