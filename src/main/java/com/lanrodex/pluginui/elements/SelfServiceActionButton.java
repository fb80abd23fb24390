/*
 * Button for one self-service action on one transaction. setData picks the label from the action
 * id, then shows and enables the button only if SelfServiceActionHandler lists the action as
 * available, and hides it otherwise. refresh repeats that check later. A click publishes an
 * ActionData holding the action and transaction ids through a subject that callers subscribe to.
 */
package com.lanrodex.pluginui.elements;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.lanrodex.pluginlib.controller.SelfServiceActionHandler;
import com.lanrodex.pluginlib.utils.GlobalConstants;
import com.lanrodex.pluginui.R;
import com.lanrodex.pluginlib.utils.JLog;

import rx.Observable;
import rx.Observer;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class SelfServiceActionButton extends LinearLayout {

    private static final String TAG = "ACTION BUTTON";
    private String mLabel;
    private int mActionId;
    private int mTransactionId;

    /**
     * Emits one ActionData per click; as with any PublishSubject, subscribers that attach later do
     * not receive earlier clicks.
     */
    private PublishSubject<ActionData> mDataSubject = PublishSubject.create();

    public SelfServiceActionButton(Context context) {
        super(context);
        init();
    }

    public SelfServiceActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void setData(int actionId, int transactionId) {
        JLog.w(TAG, "setting data: " + actionId);
        mActionId = actionId;
        mTransactionId = transactionId;
        // The ids must be stored before the label is looked up and populate runs, since both read
        // mActionId.
        mLabel = getLabel();
        JLog.w(TAG, "have action button label: " + mLabel);
        populate();
    }

    public void refresh() {
        // An already enabled button is left untouched, so the click listener is attached again
        // only when an action becomes available after being disabled. An action that drops out is
        // hidden and disabled.
        if (SelfServiceActionHandler.availableActions().contains(mActionId)) {
            if (!findViewById(R.id.button).isEnabled()) {
                findViewById(R.id.button).setEnabled(true);
                setVisibility(VISIBLE);
                findViewById(R.id.button).setOnClickListener(onClickListener());
            }
        } else {
            setVisibility(GONE);
            findViewById(R.id.button).setEnabled(false);
        }
    }

    public void subscribeActionButtonObservable(Observer<ActionData> observer) {
        JLog.w(TAG, "subscribing to action button observable");
        // Subscribers are notified on an IO thread rather than the main thread, so view updates in
        // the observer must be moved to the main thread.
        mDataSubject.observeOn(Schedulers.io()).subscribeOn(Schedulers.io()).subscribe(observer);
    }

    /**
     * Exposes the same subject that clicks feed, typed as an Observable.
     */
    public Observable<ActionData> getDataSubject() {
        return mDataSubject;
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The inflated layout must contain a view with id button, which populate and refresh look
        // up on every call.
        inflater.inflate(R.layout.serviceaction_button, this, true);
    }

    private void populate() {
        ((Button) findViewById(R.id.button)).setText(mLabel);
        if (SelfServiceActionHandler.availableActions().contains(mActionId)) {
            findViewById(R.id.button).setEnabled(true);
            setVisibility(VISIBLE);
            findViewById(R.id.button).setOnClickListener(onClickListener());
        } else {
            findViewById(R.id.button).setEnabled(false);
            setVisibility(GONE);
        }
    }

    private String getLabel() {
        // Action ids without a matching case keep the empty label, which leaves the button without
        // text.
        String toReturn = "";
        switch (mActionId) {
            case GlobalConstants.SELF_SERVICE_ACTION_PRINT_SHIPPING_LABEL:
                toReturn = getResources().getString(R.string.self_service_action_print_shipping_labels);
                break;
            case GlobalConstants.SELF_SERVICE_ACTION_UPLOAD_E_TICKETS:
                toReturn = getResources().getString(R.string.self_service_action_upload_e_tickets);
                break;
            case GlobalConstants.SELF_SERVICE_ACTION_VIEW_E_TICKETS:
                toReturn = getResources().getString(R.string.self_service_action_view_etickets);
                break;
            case GlobalConstants.SELF_SERVICE_ACTION_ENTER_TRACKING_NUMBER:
                toReturn = getResources().getString(R.string.self_service_action_enter_tracking_number);
                break;
            case 22:
                toReturn = getResources().getString(R.string.self_service_action_upload_tdt);
                break;
            case GlobalConstants.SELF_SERVICE_ACTION_VIEW_DROPOFF_INSTRUCTIONS:
                toReturn = getResources().getString(R.string.self_service_action_drop_off_instructions);
                break;
            case GlobalConstants.SELF_SERVICE_ACTION_SCHEDULE_COURIER_PICKUP:
                toReturn = getResources().getString(R.string.self_service_action_schedule_courier_pickup);
                break;
            case GlobalConstants.SELF_SERVICE_ACTION_CONFIRM_SALE:
                toReturn = getResources().getString(R.string.self_service_action_confirm);
                break;
            case GlobalConstants.SELF_SERVICE_ACTION_REPORT_A_PROBLEM:
                toReturn = getResources().getString(R.string.self_service_action_reject);
                break;
            case GlobalConstants.SELF_SERVICE_ACTION_TRACK_SHIPMENT:
                toReturn = getResources().getString(R.string.self_service_action_track_shipment);
                break;
            case GlobalConstants.SELF_SERVICE_ACTION_VIEW_DELIVERY_INSTRUCTIONS:
                toReturn = getResources().getString(R.string.self_service_action_delivery_instructions);
                break;
            case GlobalConstants.SELF_SERVICE_ACTION_VIEW_BUYER_ADDRESS:
                toReturn = getResources().getString(R.string.self_service_action_view_buyer_address);
                break;
        }
        return toReturn;
    }

    public OnClickListener onClickListener() {
        return new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The ids are read at click time, so a later setData changes what an existing
                // listener sends.
                ActionData data = new ActionData(mActionId, mTransactionId);
                // Every action id reaches the default branch, so all clicks are published the same
                // way.
                switch (mActionId) {
                    default:
                        mDataSubject.onNext(data);
                        break;
                }
            }
        };
    }

    /**
     * Carries the action id and transaction id of one click; the no-argument constructor leaves
     * both at 0 until the setters run.
     */
    public class ActionData {

        public ActionData() {

        }

        public ActionData(int dataActionId, int dataTransactionId) {
            mDataActionId = dataActionId;
            mDataTransactionId = dataTransactionId;
        }

        int mDataActionId;
        int mDataTransactionId;

        public int getDataActionId() {
            return mDataActionId;
        }

        public void setDataActionId(int dataActionId) {
            mDataActionId = dataActionId;
        }

        public int getDataTransactionId() {
            return mDataTransactionId;
        }

        public void setDataTransactionId(int dataTransactionId) {
            mDataTransactionId = dataTransactionId;
        }

    }
}
