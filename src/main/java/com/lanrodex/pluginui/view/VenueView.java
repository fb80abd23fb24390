/*
 * Shows one venue as a list row with name, city, listing count and ticket count, and reports
 * clicks as actions. setData stores the object and calls the data observer directly on the calling
 * thread, which refills the row. The behaviour subject, created while mData is still null, emits
 * that null on the main thread, and populateView skips it. Clicks push a ListItemAction onto
 * mActionSubject, which callers read through getActionObservable until onDetachedFromWindow
 * completes both subjects.
 */
package com.lanrodex.pluginui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrodex.pluginlib.model.ListItemAction;
import com.lanrodex.pluginlib.model.Venue;
import com.lanrodex.pluginlib.utils.Utils;
import com.lanrodex.pluginui.R;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

public class VenueView extends LinearLayout implements ViewItemInterface {
  private static final String TAG = "VENUE_VIEW";

  private TextView mVenueName;
  private TextView mVenueCity;
  private TextView mListingSum;
  private TextView mTicketSum;

  private PublishSubject<ListItemAction> mActionSubject;


  private Object mData;
  private BehaviorSubject<Object> mDataSubject = BehaviorSubject.create(mData);

  public VenueView(Context context) {
    super(context);
    mActionSubject = PublishSubject.create();
    init();
  }

  public VenueView(Context context, AttributeSet attrs) {
    super(context, attrs);
    mActionSubject = PublishSubject.create();
    init();
  }

  /**
   * The data must be a Venue, since any other non-null object fails the cast in the populate
   * methods. This runs populateView synchronously, so it must be called on the main thread.
   */
  public void setData(Object data) {
    mData = data;
    mDataObserver.onNext(mData);
  }

  public Object getData() {
    return mData;
  }

  public Observable<ListItemAction> getActionObservable() {
    return mActionSubject;
  }

  private Observer<Object> mDataObserver = new Observer<Object>() {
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

  //TODO: find a way for all subclasses of the viewItemInterface to
  //have the same onDetachedFromWindow method without having to
  //re-implement it in every single class. Extend and abstract class?
  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Once completed, the subjects pass on no further events, so clicks after detach reach no
    // subscriber.
    mDataSubject.onCompleted();
    mActionSubject.onCompleted();
  }

  private void init() {
    LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    li.inflate(R.layout.venue_view, this, true);

    mVenueName = (TextView) findViewById(R.id.venueName);
    mVenueCity = (TextView) findViewById(R.id.venueCity);
    mListingSum = (TextView) findViewById(R.id.listingSum);
    mTicketSum = (TextView) findViewById(R.id.ticketSum);

    mDataSubject.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(mDataObserver);

    setOnClickListener(viewOnClickListener());

  }

  /**
   * This null check is the only guard for the listing and ticket methods, which cast mData without
   * checking it.
   */
  private void populateView() {
    if (mData != null) {
      populateVenueName();
      populateVenueCity();
      populateListingSum();
      populateTicketSum();
    }
  }

  private void populateVenueName() {
    if (mData != null && !Utils.isNullOrEmpty(((Venue) mData).mName)) {
      mVenueName.setText(((Venue) mData).mName);
      mVenueName.setVisibility(View.VISIBLE);
    } else {
      mVenueName.setVisibility(View.GONE);
    }
  }

  private void populateVenueCity() {
    if (mData != null && !Utils.isNullOrEmpty(((Venue) mData).mCity)) {
      mVenueCity.setText(((Venue) mData).mCity);
      mVenueCity.setVisibility(View.VISIBLE);
    } else {
      mVenueCity.setVisibility(View.GONE);
    }
  }

  /**
   * Unlike name and city, both counts are made visible every time, even when zero.
   */
  private void populateListingSum() {
    // Concatenating with an empty string turns the count into its text form.
    mListingSum.setText(((Venue) mData).mListingSum + "");
    mListingSum.setVisibility(View.VISIBLE);
  }

  private void populateTicketSum() {
    mTicketSum.setText(getResources().getString(R.string.number_of_tickets, ((Venue) mData).mTotalAvailableTickets));
    mTicketSum.setVisibility(View.VISIBLE);
  }

  private View.OnClickListener viewOnClickListener() {
    return new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The listener is set on this row, so the clicked view is this and getData returns mData;
        // the action carries code 1 and that data to subscribers.
        mActionSubject.onNext(new ListItemAction(1, ((ViewItemInterface)view).getData()));

      }
    };
  }

}
