package com.lanrodex.pluginui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrodex.pluginlib.model.Event;
import com.lanrodex.pluginlib.utils.GlobalConstants;
import com.lanrodex.pluginlib.utils.Utils;
import com.lanrodex.pluginui.R;
import com.lanrodex.pluginui.utils.ViewUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * Panel showing event name, venue, start date and a countdown chosen by self-service status. It
 * inflates its own layout, so it works both from code and from XML.
 */
public class TransactionDetailEventPanel extends LinearLayout {

    private TextView mEventName;
    private TextView mVenueName;
    private TextView mDate;
    private TextView mTimer;
    private Event mEvent;

    public TransactionDetailEventPanel(Context context) {
        super(context);
        init();
    }

    public TransactionDetailEventPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Sets data and updates views within the sub view
     *  @param statusId The self service status ID
     * @param transactionDate
     * @param shipByDate
     * @param event The event to display
     */
    public void setData(int statusId, Date transactionDate, Date shipByDate, Event event) {
        // event and its venue must be non-null; neither is checked before use.
        populateString(mEventName, event.getEventName());

        populateString(mVenueName, event.getVenue().mName);

        populateDate(event.mEventStartDate);

        populateTimer(statusId, transactionDate, shipByDate);
    }

    private void init() {
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.transaction_details_event, this, true);
        initialiseLayout();
    }

    private void initialiseLayout() {
        mEventName = (TextView) findViewById(R.id.event_name);
        mVenueName = (TextView) findViewById(R.id.venue_name);
        mDate = (TextView) findViewById(R.id.eventDate);
        mTimer = (TextView) findViewById(R.id.timer);
    }

    /**
     * Populate a textview with text if a non-null, non-empty string is supplied
     * @param textView
     * @param string
     */
    private void populateString(TextView textView, String string) {
        // Null and "" both clear the text, so no earlier value stays on screen.
        if (string != null && !string.equals("")) {
            textView.setText(string);
        } else {
            textView.setText("");
        }
    }

    /**
     * A null date clears the field rather than keeping an earlier value.
     */
    private void populateDate(Date date) {
        if (date != null) {
            mDate.setText(Utils.formatDate(date));
        } else {
            mDate.setText("");
        }
    }

    /**
     * Display different timers depending on transaction status
     * If the transaction is currently waiting for confirmation, a timer counting down
     * until 2 days from when the transaction occurred is shown.
     *
     * If the transaction is currently waiting to ship, a timer is displayed counting
     * down to the the ship by date.
     *
     * If the transaction is completed or cancelled, then nothing is displayed
     *
     * @param statusId
     * @param transactionDate
     * @param shipByDate
     */
    private void populateTimer(int statusId, Date transactionDate, Date shipByDate) {
        // Status 33 counts down to 48 hours after transactionDate, which must be non-null here.
        // For example, a transaction at 10:00 gives a deadline of 10:00 two days later.
        if (statusId == GlobalConstants.SELF_SERVICE_STATUS_CONFIRM_SALE) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(transactionDate);
            cal.add(Calendar.HOUR, 48);
            Date mustConfirmDate = cal.getTime();
            // The comparison is strict, so a deadline equal to the current millisecond already
            // shows OVERDUE.
            if (mustConfirmDate.getTime() > System.currentTimeMillis()) {
                mTimer.setText(ViewUtils.humanReadableCountdown(mustConfirmDate) + "confirm");
            } else {
                mTimer.setText("OVERDUE");
            }
            mTimer.setVisibility(VISIBLE);
        } else if (statusId == GlobalConstants.SELF_SERVICE_STATUS_PRINT_SHIPPING_LABELS
                || statusId == GlobalConstants.SELF_SERVICE_STATUS_ENTER_TRACKING_NUMBER
                || statusId == GlobalConstants.SELF_SERVICE_STATUS_WAITING_FOR_PICKUP
                || statusId == GlobalConstants.SELF_SERVICE_STATUS_UPLOAD_E_TICKETS
                || statusId == GlobalConstants.SELF_SERVICE_STATUS_DROP_OFF_TICKETS) {
            // shipByDate must be non-null for these statuses.
            if (shipByDate.getTime() > System.currentTimeMillis()) {
                mTimer.setText(ViewUtils.humanReadableCountdown(shipByDate) + "ship");
            } else {
                mTimer.setText("OVERDUE");
            }
            mTimer.setVisibility(VISIBLE);
        } else {
            // Any other status hides the timer completely.
            mTimer.setVisibility(GONE);
        }
    }
}
