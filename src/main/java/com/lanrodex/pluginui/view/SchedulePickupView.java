/*
 * Shows a scheduled pickup as up to three text lines (carrier name, time window, address name),
 * hiding each line whose source value is missing. Data arrives through setData as an untyped
 * object that must be a Pickup; it is stored in mData and handed to dataObserver, whose onNext
 * rebuilds every line from mData. A BehaviorSubject subscribed in init feeds the same observer on
 * the main thread, and an action subject is exposed to listeners; both subjects are completed when
 * the view leaves its window.
 */
package com.lanrodex.pluginui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrodex.pluginlib.model.ListItemAction;
import com.lanrodex.pluginlib.model.Pickup;
import com.lanrodex.pluginlib.utils.Utils;
import com.lanrodex.pluginui.R;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

public class SchedulePickupView extends LinearLayout implements ViewItemInterface, OptionableViewItemInterface {
    private static final String TAG = "EVENT_VIEW";
    private BehaviorSubject<Object> mDataSubject;
    private PublishSubject<ListItemAction> mActionSubject;
    private Object mData;

    private TextView mCarrierName;
    private TextView mDate;
    private TextView mAddressName;

    public SchedulePickupView(Context context) {
        super(context);
        // Created with the still-null mData as its default, so the subscription made in init
        // immediately delivers null, which populateView ignores.
        mDataSubject = BehaviorSubject.create(mData);
        mActionSubject = PublishSubject.create();
        // init runs only after both subjects exist because it subscribes to mDataSubject.
        init();
    }

    public SchedulePickupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDataSubject = BehaviorSubject.create(mData);
        mActionSubject = PublishSubject.create();
        init();
    }

    @Override
    public void setData(Object data) {
        this.mData = data;
        // Calls the observer directly rather than through mDataSubject, so the view is repopulated
        // synchronously on the calling thread.
        dataObserver.onNext(this.mData);
    }

    @Override
    public Object getData() {
        return mData;
    }

    @Override
    public Observable<ListItemAction> getActionObservable() {
        return mActionSubject;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Completing the subjects ends their subscriptions; listeners of getActionObservable
        // receive onCompleted.
        mDataSubject.onCompleted();
        mActionSubject.onCompleted();
    }

    private void init() {
        LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        li.inflate(R.layout.scheduled_pickup_view, this, true);

        mCarrierName = (TextView) findViewById(R.id.carrierName);
        mDate = (TextView) findViewById(R.id.date);
        mAddressName = (TextView) findViewById(R.id.addressName);

        // Subscribes the same dataObserver that setData calls, with values delivered on the
        // Android main thread.
        mDataSubject.subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(dataObserver);
    }

    private void populateView() {
        // Null data leaves the existing text and visibility untouched rather than hiding the
        // lines.
        if (mData != null) {
            populateCarrierName();
            populateDate();
            populateAddressName();
        }
    }

    private void populateCarrierName() {
        // The cast assumes setData received a Pickup; any other non-null type throws
        // ClassCastException here.
        Pickup pickup = (Pickup) mData;

        if (pickup != null && pickup.getCarrier() != null && !Utils.isNullOrEmpty(pickup.getCarrier().mCarrierName)) {
            mCarrierName.setText(pickup.getCarrier().mCarrierName);
            mCarrierName.setVisibility(VISIBLE);
        } else {
            mCarrierName.setVisibility(GONE);
        }
    }

    private void populateDate() {
        Pickup pickup = (Pickup) mData;

        // Both ends of the window are required; with only a start or only an end the date line is
        // hidden.
        if (pickup != null && pickup.getStartDateTimeLocal() != null && pickup.getEndDateTimeLocal() != null) {
            mDate.setText(Utils.getDateTimePeriodString(pickup.getStartDateTimeLocal(), pickup.getEndDateTimeLocal()));
            mDate.setVisibility(VISIBLE);
        } else {
            mDate.setVisibility(GONE);
        }
    }

    private void populateAddressName() {
        Pickup pickup = (Pickup) mData;

        if (pickup != null && pickup.getAddress() != null && !Utils.isNullOrEmpty(pickup.getAddress().mAddressName)) {
            mAddressName.setText(pickup.getAddress().mAddressName);
            mAddressName.setVisibility(VISIBLE);
        } else {
            mAddressName.setVisibility(GONE);
        }
    }

    /**
     * Only onNext acts; it ignores its argument and re-reads mData through populateView.
     */
    private Observer<Object> dataObserver = new Observer<Object>() {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }

        @Override
        public void onNext(Object data) {
            populateView();
        }
    };
}
