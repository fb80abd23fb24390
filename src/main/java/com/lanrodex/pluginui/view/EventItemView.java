/*
 * Renders one Event as a row with name, venue and start date, hiding each line whose value is
 * missing. Data arrives through the constructor taking an Event or through setData with an
 * EditableViewData wrapper. Either way dataObserver calls populateView, which reads the mData
 * field rather than the value passed to it.
 */
package com.lanrodex.pluginui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrodex.pluginlib.form.editable.EditableViewData;
import com.lanrodex.pluginlib.model.Event;
import com.lanrodex.pluginlib.utils.Utils;
import com.lanrodex.pluginui.R;
import com.lanrodex.pluginui.utils.DataViewItem;

import java.text.SimpleDateFormat;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

public class EventItemView extends LinearLayout implements DataViewItem {

    private static final String TAG = "EVENT_ITEM_VIEW";
    private Event mData;

    //value in
    private BehaviorSubject<Event> mDataSubject = BehaviorSubject.create(mData);

    private TextView mEventName;
    private TextView mVenueName;
    private TextView mEventStartDate;


    public EventItemView(final Context context) {
        super(context);
        init();
    }

    public EventItemView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EventItemView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public EventItemView(final Context context, Event eventItem) {
        super(context);
        mData = eventItem;
        init();
    }

    @Override
    public void setData(final Object data) {
        // Anything other than EditableViewData is ignored, and the wrapped data must be an Event
        // or the cast throws. The observer is called directly, so the view updates on the calling
        // thread rather than through the subject.
        if (data instanceof EditableViewData) {
            mData = (Event)((EditableViewData)data).getData();
            dataObserver.onNext(mData);
        }
    }

    private Observer<Event> dataObserver = new Observer<Event>() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }

        @Override
        public void onNext(Event data) {
            // The argument is unused; populateView reads mData, so a null emission still shows
            // data once mData is set.
            populateView();
        }
    };

    private void init() {
        LayoutInflater li =
                (LayoutInflater)getContext().getSystemService
                        (Context.LAYOUT_INFLATER_SERVICE);
        li.inflate(R.layout.event_item, this, true);

        mEventName = ((TextView)findViewById(R.id.eventName));
        mVenueName = ((TextView)findViewById(R.id.venueName));
        mEventStartDate = ((TextView)findViewById(R.id.eventDate));

        mDataSubject.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataObserver);
    }


    private void populateView() {
        // Null data leaves the views unchanged.
        if (mData != null) {
            populateEventName();
            populateVenueName();
            populateEventDate();
        }

    }

    private void populateEventName() {

        if (!Utils.isNullOrEmpty(mData.getEventName())) {
            mEventName.setText(mData.getEventName());
            mEventName.setVisibility(VISIBLE);
        } else {
            mEventName.setVisibility(GONE);
        }
    }


    private void populateVenueName() {
        // The venue line is hidden when either the venue or its name is missing.
        if (mData.getVenue() != null && !Utils.isNullOrEmpty(mData.getVenue().mName)) {
            mVenueName.setText(mData.getVenue().mName);
            mVenueName.setVisibility(VISIBLE);
        } else {
            mVenueName.setVisibility(GONE);
        }
    }

    private void populateEventDate() {

        if (mData.getEventStartDate() != null) {
            // Day, short month name from the default locale, year, then 24-hour time.
            SimpleDateFormat sdf =
                    new SimpleDateFormat("d MMM yyyy, HH:mm");
            mEventStartDate.setText(sdf.format(mData.getEventStartDate()));
            mEventStartDate.setVisibility(VISIBLE);
        } else {
            mEventStartDate.setVisibility(GONE);
        }
    }

}
