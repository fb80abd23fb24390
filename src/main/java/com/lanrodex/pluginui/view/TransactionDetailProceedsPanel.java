/*
 * Fills a panel of the transaction detail screen with the seller's proceeds, the order date and a
 * status line. The constructors inflate the layout and look up the child views once. setData then
 * formats each value and writes it, so it can only be called after construction. Null proceeds or
 * a null order date leave the text the view held before, while an empty status hides its whole
 * row.
 */
package com.lanrodex.pluginui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrodex.pluginlib.utils.Utils;
import com.lanrodex.pluginui.R;

import java.math.BigDecimal;
import java.util.Date;

public class TransactionDetailProceedsPanel extends LinearLayout {

    private LinearLayout mStatusContainer;
    private TextView mProceeds;
    private TextView mOrderDate;
    private TextView mStatus;

    public TransactionDetailProceedsPanel(Context context) {
        super(context);
        init();
    }

    public TransactionDetailProceedsPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Sets data and updates views within the sub view
     *
     * @param currency The currency code<br>
     *                 eg: "USD"
     * @param proceeds The total amount a user can earn for this ticket
     * @param orderDate The date of the order
     * @param status The order status
     */
    public void setData(String currency, BigDecimal proceeds, Date orderDate, String status) {
        populateProceeds(currency, proceeds);
        populateOrderDate(orderDate);
        populateStatus(status);
    }

    /**
     * Initialises the view
     * Uses {@code include_transaction_details_proceeds.xml} as layout
     */
    private void init() {
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching with true adds the inflated children to this LinearLayout, so the findViewById
        // calls below find them among its own children.
        mInflater.inflate(R.layout.include_transaction_details_proceeds, this, true);

        mProceeds = (TextView) findViewById(R.id.total_proceeds);
        mOrderDate = (TextView) findViewById(R.id.order_date);
        mStatus = (TextView) findViewById(R.id.status);
        mStatusContainer = (LinearLayout) findViewById(R.id.status_container);
    }

    /**
     * The currency goes first, then the amount with two decimals. "USD" and 12.5 give "USD 12.50",
     * and a null or empty currency gives just "12.50".
     */
    private void populateProceeds(String currency, BigDecimal proceeds) {
        if (proceeds != null) {
            StringBuilder builder = new StringBuilder();
            if (!Utils.isNullOrEmpty(currency)) {
                builder.append(currency).append(" ");
            }
            // The value passes through double before formatting, and String.format uses the
            // default locale, so some locales show a comma as the decimal separator.
            builder.append(String.format("%.2f", proceeds.doubleValue()));
            mProceeds.setText(builder.toString());
        }
    }

    private void populateOrderDate(Date orderDate) {
        if (orderDate != null) {
            mOrderDate.setText(Utils.getOrderDateFormat(orderDate));
        }
    }

    private void populateStatus(String status) {
        // Hiding the container rather than the text view hides the status together with everything
        // else inside that container.
        if (!Utils.isNullOrEmpty(status)) {
            mStatus.setText(status);
            mStatusContainer.setVisibility(VISIBLE);
        } else {
            mStatusContainer.setVisibility(GONE);
        }
    }

}
