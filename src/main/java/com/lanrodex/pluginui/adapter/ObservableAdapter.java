/*
 * Generic ListView adapter over a ListItem array that inflates rows from a configurable layout and
 * relays actions raised by rows. Data changes are pushed into a BehaviorSubject whose observer
 * refreshes the list on the main thread. Rows implementing OptionableViewItemInterface have their
 * action streams subscribed to one observer that forwards each action into a PublishSubject, which
 * callers obtain from getActionObservable. setListItemViewId must be called before the first
 * getView, since every inflation uses that id.
 */
package com.lanrodex.pluginui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanrodex.pluginlib.model.ListItem;
import com.lanrodex.pluginlib.model.ListItemAction;
import com.lanrodex.pluginlib.utils.JLog;
import com.lanrodex.pluginui.view.OptionableViewItemInterface;
import com.lanrodex.pluginui.view.ViewItemInterface;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

public class ObservableAdapter extends BaseAdapter {

    private static final String TAG = "OBSERVABLE_ADAPTER";
    /** UI Component */
    private Context mContext;

    /** Resource Id for ListItem View */
    private int mListItemViewId;

    /** Data held by Adapter */
    private ListItem[] mData;
    /** Data wrapped by Observable */
    private BehaviorSubject<ListItem[]> mDataSubject = BehaviorSubject.create(mData);
    /** Options for ListItem */
    private PublishSubject<ListItemAction> mActionSubject = PublishSubject.create();
    /** Observer that refreshes the list when the data changes */
    private Observer<ListItem[]> mDataObserver = new Observer<ListItem[]>() {

        @Override
        public void onCompleted() {
            JLog.w(TAG, "onCompleted");
        }

        @Override
        public void onError(Throwable e) {
            JLog.e(TAG, "onError: " + e.getMessage());
            JLog.e(e);
        }

        @Override
        public void onNext(ListItem[] data) {
            notifyDataSetChanged();
        }
    };

    /**
     * Shared by all option-capable rows; an error from any one row's stream is passed into
     * mActionSubject, which under Rx rules ends that subject for every subscriber.
     */
    private Observer<ListItemAction> mActionObserver = new Observer<ListItemAction>() {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            mActionSubject.onError(e);
        }

        @Override
        public void onNext(ListItemAction listItemAction) {
            JLog.w(TAG, "mActionObserver onNext");
            mActionSubject.onNext(listItemAction);

        }
    };

    public ObservableAdapter(Context context) {
        mContext = context;
        // Because mData is still null when the subject is created, this subscription first
        // receives null and still calls notifyDataSetChanged, as onNext does not check its
        // argument.
        mDataSubject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(mDataObserver);
    }

    public void setListItemViewId(int listItemViewId){
        this.mListItemViewId = listItemViewId;
    }

    @Override
    public int getCount() {
        return (mData != null) ? mData.length : 0;
    }

    public Observable<ListItemAction> getActionObservable() {
        return mActionSubject;
    }

    public ListItem[] getData() {
        return mData;
    }

    @Override
    public Object getItem(int i) {
        return (mData != null && i < mData.length) ? mData[i] : null;
    }

    @Override
    public long getItemId(int i) {
        return (mData != null && i < mData.length && i >= 0) ? mData[i].getListItemId() : 0;
    }

    public void setData(Object data) {
        // The argument must be a ListItem array or null; anything else fails the cast with a
        // ClassCastException before the subject is notified.
        mData = (ListItem[]) data;
        mDataSubject.onNext(mData);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Each newly inflated row that can raise options gets its own subscription to
        // mActionObserver, so actions from all rows merge into one stream.
        if(view == null){
            view = inflateView(viewGroup);

            if(view instanceof OptionableViewItemInterface){
                subscribeToOptionObservable((OptionableViewItemInterface)view);
            }
        }
        else {
            // A recycled view bound to a different item class is replaced by a fresh inflation,
            // which is subscribed like any other fresh view.
            if(getItem(i) != null && ((ViewItemInterface)view).getData().getClass() != getItem(i).getClass()){
                view = inflateView(viewGroup);

                if(view instanceof OptionableViewItemInterface){
                    subscribeToOptionObservable((OptionableViewItemInterface)view);
                }
            }
        }


        // Binding happens only for positions that have an item and for views implementing
        // ViewItemInterface; a recycled view is cast to that interface above, so the layout's root
        // must implement it once rows are recycled.
        if(getItem(i) != null){
            if(view instanceof ViewItemInterface){
                ((ViewItemInterface)view).setData(mData[i]);
            }

        }
        return view;
    }

    private void subscribeToOptionObservable(OptionableViewItemInterface view) {
        // Both subscribing and delivery run on the io scheduler, so actions reach
        // getActionObservable subscribers off the main thread.
        view.getActionObservable().subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(mActionObserver);
    }

    private View inflateView(ViewGroup viewGroup) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return inflater.inflate(mListItemViewId, viewGroup, false);
    }

}
