package com.lanrodex.pluginui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrodex.pluginlib.utils.Utils;
import com.lanrodex.pluginui.R;

/**
 * Panel showing quantity, ticket type and a seat line. Each part hides itself when it has no
 * value.
 */
public class TransactionDetailTicketInfoPanel extends LinearLayout {

    TextView mQuantity;
    TextView mTicketType;
    TextView mSeats;
    TextView mTimer;

    public TransactionDetailTicketInfoPanel(Context context) {
        super(context);
        init();
    }

    public TransactionDetailTicketInfoPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Sets data and updates views within the sub view
     *
     * @param quantity The number of tickets in this listing
     * @param ticketType The ticket type (mobile, paperless or paper)
     * @param section The section of the seat in mind
     * @param row The row of the seat in mind
     * @param seat The seat in mind
     */
    public void setData(int quantity, String ticketType, String section, String row, String seat) {
        populateQuantity(quantity);
        populateTicketType(ticketType);
        populateSection(section, row, seat);
    }

    /**
     * Initialises the view
     * Uses {@code include_transaction_details_ticket_info.xml} as layout
     */
    private void init() {
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.include_transaction_details_ticket_info, this, true);
        initialiseLayout();
    }

    private void initialiseLayout() {
        mQuantity = (TextView) findViewById(R.id.quantity);
        mTicketType = (TextView) findViewById(R.id.ticket_type);
        mSeats = (TextView) findViewById(R.id.seats);
        mTimer = (TextView) findViewById(R.id.timer);
    }

    /**
     * Zero or a negative quantity hides the field instead of showing "0".
     */
    private void populateQuantity(int quantity) {
        if (quantity > 0) {
            mQuantity.setText(String.valueOf(quantity));
            mQuantity.setVisibility(VISIBLE);
        } else {
            mQuantity.setVisibility(GONE);
        }
    }

    /**
     * A null or empty type hides the field rather than showing a blank.
     */
    private void populateTicketType(String ticketType) {
        if (!Utils.isNullOrEmpty(ticketType)) {
            mTicketType.setText(ticketType);
            mTicketType.setVisibility(VISIBLE);
        } else {
            mTicketType.setVisibility(GONE);
        }
    }

    /**
     * Concatenates the seating parameters to be shown within the seats textview
     * @param section The section of the seat in mind
     * @param row The row of the seat in mind
     * @param seat The actual seats in mind
     */
    private void populateSection(String section, String row, String seat) {
        // Section is required. Without it, row and seat are hidden too even if set. With a
        // section, blanks are skipped: "A", "12", "5" gives "A 12 5", and "A", null, "5" gives "A
        // 5".
        if (!Utils.isNullOrEmpty(section)) {
            StringBuilder builder = new StringBuilder();
            builder.append(section);
            if (!Utils.isNullOrEmpty(row)) {
                builder.append(" ").append(row);
            }
            if (!Utils.isNullOrEmpty(seat)) {
                builder.append(" ").append(seat);
            }
            mSeats.setText(builder.toString());
            mSeats.setVisibility(VISIBLE);
        } else {
            mSeats.setVisibility(GONE);
        }
    }
}
