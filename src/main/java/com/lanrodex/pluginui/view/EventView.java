/*
 * Shows one event as a list row with name, venue, start date, a listing count and a ticket count
 * line, all inflated from event_view. setData stores the item and calls the data observer
 * directly, which fills the fields on the calling thread. The same observer is also subscribed in
 * init to a BehaviorSubject that delivers on the main thread. Each populate step casts the stored
 * object to Event and hides the name, venue or date field when its value is missing. Detaching
 * completes both subjects, so the action stream from getActionObservable ends with the view.
 */
package com.lanrodex.pluginui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrodex.pluginlib.model.Event;
import com.lanrodex.pluginlib.model.ListItemAction;
import com.lanrodex.pluginlib.utils.Utils;
import com.lanrodex.pluginui.R;

import java.text.SimpleDateFormat;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

public class EventView extends LinearLayout implements ViewItemInterface {
    private static final String TAG = "EVENT_VIEW";

    private TextView mEventName;
    private TextView mVenueName;
    private TextView mEventStartDate;
    private TextView mListingSum;
    private TextView mTicketSum;
    private Object mData;

    /**
     * Fields initialise in order, so this subject is created while mData is still null and its
     * first value is null. The subscription in init delivers that null to dataObserver, and
     * populateView does nothing unless setData has stored data by then.
     */
    private BehaviorSubject<Object> mDataSubject = BehaviorSubject.create(mData);
    private PublishSubject<ListItemAction> mActionSubject = PublishSubject.create();
    /**
     * Both update paths share this observer: setData calls onNext itself, and the subject
     * subscription calls it on the main thread. The value passed in is ignored, because
     * populateView reads mData instead.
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
        public void onNext(final Object data) {
            populateView();
        }
    };

    public EventView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EventView(Context context) {
        super(context);
        init();
    }

    /**
     * Any non-null value must be an Event, since every populate step casts mData to it. A null
     * value leaves the current text as it is, because populateView skips null.
     */
    @Override
    public void setData(Object data) {
        mData = data;

        dataObserver.onNext(mData);
    }

    @Override
    public Object getData() {
        return mData;
    }

    public Observable<ListItemAction> getActionObservable() {
        return mActionSubject;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A completed subject emits nothing more, so once the view detaches, subscribers of
        // getActionObservable get onCompleted and no further actions.
        mDataSubject.onCompleted();
        mActionSubject.onCompleted();
    }

    private void init() {
        LayoutInflater li =
                (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        li.inflate(R.layout.event_view, this, true);

        mEventName = (TextView) findViewById(R.id.eventName);
        mVenueName = (TextView) findViewById(R.id.venueName);
        mEventStartDate = (TextView) findViewById(R.id.eventDate);
        mListingSum = (TextView) findViewById(R.id.listingSum);
        mTicketSum = (TextView) findViewById(R.id.ticketSum);

        // subscribeOn(io) with observeOn(mainThread) makes the subject's callbacks into
        // dataObserver run on the main thread, where the TextViews may be changed.
        mDataSubject.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataObserver);
    }

    private void populateView() {
        if (mData != null) {
            populateEventName();
            populateVenueName();
            populateEventDate();
            populateListingSum();
            populateTicketSum();
        }
    }

    private void populateEventName() {
        if (!Utils.isNullOrEmpty(((Event) mData).getEventName())) {
            mEventName.setText(((Event) mData).getEventName());
            mEventName.setVisibility(VISIBLE);
        } else {
            mEventName.setVisibility(GONE);
        }
    }

    private void populateVenueName() {
        // The venue is null-checked before its mName is read, so an event without a venue hides
        // the row instead of throwing.
        if (((Event) mData).getVenue() != null && !Utils.isNullOrEmpty(((Event) mData).getVenue().mName)) {
            mVenueName.setText(((Event) mData).getVenue().mName);
            mVenueName.setVisibility(VISIBLE);
        } else {
            mVenueName.setVisibility(GONE);
        }
    }

    private void populateEventDate() {
        if (((Event) mData).getEventStartDate() != null) {
            // "HH" is the hour from 0 to 23, so midnight shows as 00:00. Month
            // names follow the device's default locale.
            mEventStartDate.setText(new SimpleDateFormat("d MMM yyyy, HH:mm").format(((Event) mData).getEventStartDate()));
            mEventStartDate.setVisibility(VISIBLE);
        } else {
            mEventStartDate.setVisibility(GONE);
        }
    }

    private void populateListingSum() {
        // Unlike name, venue and date, this field has no null or empty check and is always shown.
        // Concatenating with an empty string turns the sum into text, so a sum of 3 shows as "3".
        mListingSum.setText(((Event) mData).getListingSum() + "");
        mListingSum.setVisibility(VISIBLE);
    }

    private void populateTicketSum() {
        // The ticket total is the format argument of the number_of_tickets string resource, so the
        // surrounding wording comes from resources, not code.
        mTicketSum.setText(getResources().getString(R.string.number_of_tickets, ((Event) mData).getTotalAvailableTickets()));
        mTicketSum.setVisibility(VISIBLE);
    }
}
