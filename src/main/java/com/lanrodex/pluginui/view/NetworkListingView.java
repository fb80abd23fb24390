/*
 * Shows one NetworkListing as a list row: event name, venue, start date, ticket count, price,
 * section, a status line and an options button. Data arrives through the two-argument constructor
 * or through setData, and both paths end in populateView, which casts the stored Object to
 * NetworkListing and fills the inflated layout. init must run after mData is assigned, because
 * init subscribes to the data subject and its first emission fills the row only if the field is
 * already set. Options clicks go out on the action subject returned by getActionObservable until
 * the view is detached for good.
 */
package com.lanrodex.pluginui.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanrodex.pluginlib.model.ListItemAction;
import com.lanrodex.pluginlib.model.NetworkListing;
import com.lanrodex.pluginlib.utils.StringUtils;
import com.lanrodex.pluginui.R;
import com.lanrodex.pluginlib.utils.JLog;

import java.text.SimpleDateFormat;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

/**
 * View based on a NetworkListing object.
 * Used as a list item view with an options action.
 */
public class NetworkListingView extends RelativeLayout implements OptionableViewItemInterface {

    private static final String TAG = "NETWORK_LISTING_VIEW";

    private TextView mEventName;
    private TextView mVenueName;
    private TextView mEventDate;
    private TextView mAvailableTickets;
    private TextView mSection;
    private TextView mPrice;
    private TextView mStatus;
    private ImageButton mOptionButton;

    /**
     * setData accepts any Object, but populateView casts it to NetworkListing, so a non-null value
     * of another type throws ClassCastException when the row is filled.
     */
    private Object mData;

    /**
     * Field initializers run before any constructor body, so mData is still null here and the
     * subject's seed value is null; the fill for constructor-given data comes from onNext reading
     * the field, not the emitted value.
     */
    private BehaviorSubject<Object> mDataSubject = BehaviorSubject.create(mData);
    /**
     * A PublishSubject, so a subscriber sees only the clicks made after it subscribes.
     */
    private PublishSubject<ListItemAction> mActionSubject = PublishSubject.create();

    public NetworkListingView(Context context) {
        super(context);
        init();
    }

    public NetworkListingView(Context context, NetworkListing networkListing) {
        super(context);
        // Assigned before init so that the subject's first emission, delivered on the main thread,
        // finds a non-null field and fills the row.
        this.mData = networkListing;
        init();
    }

    public NetworkListingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Calls the observer directly rather than pushing into the subject, so populateView runs
     * synchronously on the calling thread; a null argument clears the field but leaves the views
     * showing their previous text.
     */
    @Override
    public void setData(Object data) {
        mData = data;
        if (mData != null) {
            dataObserver.onNext(mData);
        }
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
        // A row that its list scrolls out of view is detached only for a while (from Android 7)
        // and shown again, so its subjects stay open. A completed subject ignores later events:
        // once the view leaves with its list, it sends no more options actions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || !isTemporarilyDetached()) {
            mDataSubject.onCompleted();
            mActionSubject.onCompleted();
        }
    }

    private Observer<Object> dataObserver = new Observer<Object>() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            JLog.e(e);
        }

        // Ignores the emitted value and checks the field instead, because the subject only ever
        // emits its null seed; whether a fill happens depends on mData alone.
        @Override
        public void onNext(Object data) {
            if (NetworkListingView.this.mData != null) {
                populateView();
            }
        }
    };

    private void init() {
        final LayoutInflater li = (LayoutInflater) this.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        li.inflate(R.layout.network_listing_item, this, true);

        mEventName = (TextView) this.findViewById(R.id.eventName);
        mVenueName = (TextView) this.findViewById(R.id.venueName);
        mEventDate = (TextView) this.findViewById(R.id.eventDate);
        mAvailableTickets = (TextView) this.findViewById(R.id.available_tickets);
        mSection = (TextView) this.findViewById(R.id.section);
        mPrice = (TextView) this.findViewById(R.id.price);
        mStatus = (TextView) this.findViewById(R.id.status);
        mOptionButton = (ImageButton) this.findViewById(R.id.options);

        // The null seed reaches dataObserver asynchronously on the main thread, after init has
        // returned.
        mDataSubject.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataObserver);

        // The data is read at click time, so a row refilled through setData reports its new
        // listing.
        mOptionButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 3 = options action
                mActionSubject.onNext(new ListItemAction(3, getData()));
            }
        });
    }

    private void populateView() {
        if (mData != null) {
            mAvailableTickets.setText(String.valueOf(((NetworkListing) mData).mAvailableTickets));
            if (StringUtils.isEmptyString(((NetworkListing) mData).mWebsitePrice)) {
                mPrice.setText(((NetworkListing) mData).mWebsitePrice);
            }
            // Event name, venue and date are set only when their source objects exist; otherwise
            // text from an earlier fill stays in place.
            if (((NetworkListing) mData).mEvent != null) {
                mEventName.setText(((NetworkListing) mData).mEvent.mEventName);
                if (((NetworkListing) mData).mEvent.mVenue != null) {
                    mVenueName.setText(((NetworkListing) mData).mEvent.mVenue.mName);
                }
                if (((NetworkListing) mData).mEvent.mEventStartDate != null) {
                    // HH is the hour from 0 to 23, so half past midnight prints as 00:30. Month
                    // names follow the default locale.
                    mEventDate.setText(new SimpleDateFormat("d MMM yyyy, HH:mm").format(((NetworkListing) mData).mEvent.mEventStartDate));
                }
            }
            if (StringUtils.isEmptyString(((NetworkListing) mData).mSection)) {
                mSection.setText(StringUtils.getNonNullString(((NetworkListing) mData).mSection));
            }
            // Three outcomes, checked in order: undeliverable hides the options button and shows
            // that label; otherwise the button is shown and an unpublished listing, then a
            // non-empty LMS state text, shows its label; if neither applies, GONE removes the
            // status line from the layout.
            if (((NetworkListing) mData).mIsUndeliverable) {
                mStatus.setText(getContext().getString(R.string.undeliverable));
                // INVISIBLE rather than GONE keeps the button's space in the layout.
                mOptionButton.setVisibility(INVISIBLE);
                mStatus.setVisibility(VISIBLE);
            } else {
                mOptionButton.setVisibility(VISIBLE);
                if (!((NetworkListing) mData).mIsPublished) {
                    mStatus.setText(getContext().getString(R.string.unpublished));
                    mStatus.setVisibility(VISIBLE);
                } else if ((((NetworkListing) mData).mLMSStateText != null)
                        && !(((NetworkListing) mData).mLMSStateText.equals(""))) {
                    mStatus.setText(getContext().getString(R.string.lms));
                    mStatus.setVisibility(VISIBLE);
                } else {
                    mStatus.setVisibility(GONE);
                }
            }
        }
    }
}
