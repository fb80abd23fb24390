/*
 * Shows a transaction status as a label with a count, plus an extra line with proceeds and ticket
 * quantity when proceeds are present. dataSetChanged reads the data held by the base view as a
 * TransactionStatus.
 */
package com.lanrodex.pluginui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.lanrodex.pluginlib.model.LabelCountItem;
import com.lanrodex.pluginlib.model.TransactionStatus;
import com.lanrodex.pluginui.R;

public class TransactionStatusView extends LabelCountView {
    private static final String TAG = "TRANSACTION STATUS VIEW";

    public TransactionStatusView(Context context) {
        super(context);
    }

    public TransactionStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TransactionStatusView(Context context, LabelCountItem data) {
        this(context);
        setData(data);
    }

    @Override
    protected void dataSetChanged() {
        // The status id is stored as the view tag, so code holding the view can read it back with
        // getTag.
        setTag(((TransactionStatus) mData).mStatusId);

        setLabelValue(((TransactionStatus) mData).mLabel);
        setCountValue(String.valueOf(((TransactionStatus) mData).mCount));
        if (((TransactionStatus) mData).mProceeds != null && !((TransactionStatus) mData).mProceeds.isEmpty()) {
            populateExtraInfoView();
        } else {
            hideExtraInfoView();
        }
    }

    private void populateExtraInfoView() {
        setExtraInfoVisibility(true);
        // Produces the proceeds followed by the ticket quantity in brackets. The quantity is
        // passed twice: once to pick the plural form and once as its format argument.
        setExtraInfoValue(((TransactionStatus) mData).mProceeds + " (" + getResources().getQuantityString(R.plurals.number_tickets,
                ((TransactionStatus) mData).mQuantity, ((TransactionStatus) mData).mQuantity) + ")");

    }

    private void hideExtraInfoView() {
        setExtraInfoVisibility(false);
    }

}
