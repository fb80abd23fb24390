/*
 * Feeds a ListView with market listings held in a MarketListingItemList, one MarketListingView per
 * row. Every data change goes through a BehaviorSubject whose observer calls notifyDataSetChanged
 * on the Android main thread, so setData and updateViewAtPosition only change the list and push it
 * into the subject. setData also records the index of the first editable listing for callers to
 * read.
 */
package com.lanrodex.pluginui.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanrodex.pluginlib.model.MarketListingItem;
import com.lanrodex.pluginlib.model.MarketListingItemList;
import com.lanrodex.pluginlib.utils.JLog;
import com.lanrodex.pluginui.view.MarketListingView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

/**
 * Custom Adapter class to wrap around display of Market Listings
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class MarketListingAdapter extends BaseAdapter {
    /** Log tag */
    private static final String TAG = "MARKET_LISTING_ADAPTER";

    /** UI Context */
    private Context mContext;

    /** Data held by Adapter */
    private MarketListingItemList mData = new MarketListingItemList();
    /** Data wrapped by Observable */
    private BehaviorSubject<MarketListingItemList> mDataSubject = BehaviorSubject.create(mData);

    /** Index of first editable item in the list */
    private int mFirstEditablePosition;

    /** Observer Instance that watches MarketListing data */
    private Observer<MarketListingItemList> mDataObserver = new Observer<MarketListingItemList>() {

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            JLog.e(e);
        }

        @Override
        public void onNext(MarketListingItemList data) {
            if (data != null) {
                notifyDataSetChanged();
            }
        }
    };

    public MarketListingAdapter(Context context) {
        mContext = context;

        // The subject was created holding the initial empty list, so this subscription delivers it
        // straight away and triggers a first refresh; later pushes arrive the same way.
        mDataSubject.subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()).subscribe(mDataObserver);
    }

    @Override
    public int getCount() {
        return (mData != null) ? mData.size() : 0;
    }

    public MarketListingItemList getData() {
        return mData;
    }

    /**
     * Anything other than a MarketListingItemList, including null, is ignored, leaving the data,
     * the editable index and the list display unchanged.
     */
    public void setData(Object object) {
        if (object instanceof MarketListingItemList) {
            mData = (MarketListingItemList) object;
            setFirstEditablePosition();
            mDataSubject.onNext(mData);
        }
    }

    public int getFirstEditablePosition() {
        return mFirstEditablePosition;
    }

    @Override
    public Object getItem(int i) {
        return (mData != null && i < mData.size()) ? mData.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        // Missing data or a position outside the list maps to id 0; otherwise the listing's own id
        // is used.
        return (mData != null && i < mData.size() && i >= 0) ? mData.get(i).getListingId() : 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A fresh row is built around its listing and then bound again below, while a recycled row
        // is only rebound.
        if (view == null) {
            view = new MarketListingView(mContext, mData.get(position));
        }

        if (getItem(position) != null) {
            ((MarketListingView)view).setData(mData.get(position));
        }

        return view;
    }

    public void updateViewAtPosition(int position, MarketListingItem data) {
        JLog.w(TAG, "updateViewAtPosition. position: " + position + "data: " + data.toString());
        mData.set(position, data);
        mDataSubject.onNext(mData);
    }

    /**
     * Scans from the start and stops at the first editable listing, so if only items 1 and 2 are
     * editable the result is 1. If none is editable, or the list is empty, the previous value
     * stays.
     */
    private void setFirstEditablePosition() {
        if (mData != null) {
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).isEditable()) {
                    mFirstEditablePosition = i;
                    break;
                }
            }
        }
    }

}
