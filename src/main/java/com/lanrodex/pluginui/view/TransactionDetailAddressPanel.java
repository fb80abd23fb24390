/*
 * Displays a shipping address as a stack of text lines, each shown only when its field has text.
 * setData hands the Address to populateAddress, which looks up each TextView by id on every call
 * and routes it through showOrHide; a null address hides the whole panel instead.
 */
package com.lanrodex.pluginui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrodex.pluginlib.model.Address;
import com.lanrodex.pluginlib.utils.Utils;
import com.lanrodex.pluginui.R;

public class TransactionDetailAddressPanel extends LinearLayout {

    public TransactionDetailAddressPanel(Context context) {
        super(context);
        init();
    }

    public TransactionDetailAddressPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void setData(Address address) {
        populateAddress(address);
    }

    private void init() {
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.include_transaction_details_buyer_address, this, true);
    }

    private void populateAddress(Address address) {
        if (address != null) {
            // First and last name are joined with a space before the check, so showOrHide judges
            // the joined text and not each part.
            showOrHide((TextView) findViewById(R.id.buyerName),
                    Utils.nullCheckString(address.mShipToFirstName) + " " + Utils.nullCheckString(address.mShipToLastName)
            );
            showOrHide((TextView) findViewById(R.id.addressName), address.mAddressName);
            showOrHide((TextView) findViewById(R.id.addressLine1), address.mAddressLine1);
            showOrHide((TextView) findViewById(R.id.addressLine2), address.mAddressLine2);
            showOrHide((TextView) findViewById(R.id.addressLine3), address.mAddressLine3);
            showOrHide((TextView) findViewById(R.id.addressCity), address.mCity);
            showOrHide((TextView) findViewById(R.id.addressPostCode), address.mPostalCode);
            showOrHide((TextView) findViewById(R.id.addressStateProvince), address.mStateProvince);
            showOrHide((TextView) findViewById(R.id.addressCountry), address.mCountryName);

            // The panel is made visible again here so one hidden by an earlier null address
            // reappears.
            setVisibility(View.VISIBLE);
        } else {
            // Child lines keep their previous text and visibility; only the container is hidden.
            setVisibility(View.GONE);
        }

    }

    private void showOrHide(TextView textView, String value) {
        // Empty or null values hide the line so no blank gap is left.
        if (!Utils.isNullOrEmpty(value)) {
            textView.setText(value);
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }
}
