/*
 * Shows delivery details for a self-service transaction: a plan line and a line built from a
 * location string through an HTML string resource. setData decides the panel's visibility from the
 * status and the two strings and, when visible, fills each line independently, hiding any line
 * whose string is empty.
 */
package com.lanrodex.pluginui.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrodex.pluginlib.utils.GlobalConstants;
import com.lanrodex.pluginlib.utils.Utils;
import com.lanrodex.pluginui.R;

public class TransactionDetailDeliveryPanel extends LinearLayout {
    private TextView mDeliveryPlan;
    private TextView mDeliveryInfo;

    public TransactionDetailDeliveryPanel(Context context) {
        super(context);
        init();
    }

    public TransactionDetailDeliveryPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void setData(int status, String deliveryPlan, String deliveryInfo) {
        // Hidden unless the status is print-shipping-labels or waiting-for-pickup and at least one
        // string has text; e.g. waiting-for-pickup with an empty plan and a non-empty info shows
        // only the info line.
        if ((status != GlobalConstants.SELF_SERVICE_STATUS_PRINT_SHIPPING_LABELS && status != GlobalConstants.SELF_SERVICE_STATUS_WAITING_FOR_PICKUP) ||
                (Utils.isNullOrEmpty(deliveryPlan) && Utils.isNullOrEmpty(deliveryInfo))) {
            this.setVisibility(View.GONE);
        } else {
            this.setVisibility(View.VISIBLE);

            updateDeliveryPlan(deliveryPlan);
            updateDeliveryInfo(deliveryInfo);
        }
    }

    private void init() {
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.include_transaction_details_delivery, this, true);

        // The views are cached once here, so setData can run any number of times after
        // construction.
        initialiseLayout();
    }

    private void initialiseLayout() {
        mDeliveryPlan = (TextView) findViewById(R.id.delivery_plan);
        mDeliveryInfo = (TextView) findViewById(R.id.delivery_info);
    }

    private void updateDeliveryPlan(String deliveryPlan) {
        if (!Utils.isNullOrEmpty(deliveryPlan)) {
            mDeliveryPlan.setText(deliveryPlan);
            mDeliveryPlan.setVisibility(View.VISIBLE);
        } else {
            mDeliveryPlan.setVisibility(View.GONE);
        }
    }

    /**
     * The argument is the deliveryInfo passed to setData.
     */
    private void updateDeliveryInfo(String locationCountry) {
        if (!Utils.isNullOrEmpty(locationCountry)) {
            // The resource string is formatted with the location as its argument, and
            // Html.fromHtml then turns any markup in it into styled text.
            mDeliveryInfo.setText(
                    Html.fromHtml(
                            String.format(
                                    getResources().getString(R.string.delivery_info_country),
                                    locationCountry
                            )
                    )
            );

            mDeliveryInfo.setVisibility(View.VISIBLE);
        } else {
            mDeliveryInfo.setVisibility(View.GONE);
        }
    }
}
