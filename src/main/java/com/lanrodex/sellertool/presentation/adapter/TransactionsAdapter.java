/*
 * Adapts an array of transactions to TransactionView rows and turns their events into two outgoing
 * streams. Each new row's selection stream feeds selectionObserver, which, when multi-select is
 * enabled, toggles the transaction in one shared list and republishes that list. Each row's
 * single-click stream is forwarded as a position through the single-selection subject. A behavior
 * subject carries a mode code to every row, so updateActionModeState reaches all rows at once, and
 * rows created later still get the latest code. cleanUp completes all three subjects, after which
 * they emit nothing more.
 */
package com.lanrodex.sellertool.presentation.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lanrodex.pluginlib.model.Transaction;
import com.lanrodex.pluginui.adapter.CustomBaseAdapter;
import com.lanrodex.pluginlib.utils.JLog;
import com.lanrodex.pluginui.view.TransactionView;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

public class TransactionsAdapter extends CustomBaseAdapter<Transaction> {
    private static final String TAG = "com.lanrodex.sellertool.release.TRANSACTIONS_ADAPTER";
    /**
     * Shared by every row, and the same list object is emitted on each change, so a subscriber
     * holding it sees later toggles too.
     */
    private List<Transaction> mSelectedItems = new ArrayList<Transaction>();
    private PublishSubject<List<Transaction>> mMultipleSelectionSubject;
    private PublishSubject<Integer> mSingleSelectionSubject;
    /**
     * mMultiSelectEnabled is fixed by the constructor, while mActionModeEnabled follows
     * updateActionModeState.
     */
    private boolean mActionModeEnabled = false, mMultiSelectEnabled = false;
    private BehaviorSubject<Integer> mMultiSelectSubject;

    public TransactionsAdapter(Context context, boolean multiSelectEnabled) {
        super(context);
        mMultipleSelectionSubject = PublishSubject.create();
        mSingleSelectionSubject = PublishSubject.create();
        // Starts at 1, the code used when multi-select is off, so a row subscribing before any
        // mode change gets that code.
        mMultiSelectSubject = BehaviorSubject.create(1);
        mMultiSelectEnabled = multiSelectEnabled;

    }

    /**
     * Subscribers receive the whole selection list on the main thread after every toggle.
     */
    public Subscription subscribeMultipleSelectionSubject(Observer<List<Transaction>> observer) {
        return mMultipleSelectionSubject.subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public Subscription subscribeSingleSelectionSubject(Observer<Integer> observer) {
        return mSingleSelectionSubject.subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Completion is final for a subject: later onNext calls on it reach no subscriber, so
     * selection and mode events stop for good.
     */
    public void cleanUp() {
        mMultipleSelectionSubject.onCompleted();
        mSingleSelectionSubject.onCompleted();
        mMultiSelectSubject.onCompleted();
    }

    private Observer<Transaction> selectionObserver = new Observer<Transaction>() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            JLog.e(e);
        }

        @Override
        public void onNext(Transaction data) {

            // With multi-select off, selection events are ignored and the list stays unchanged.
            if (mMultiSelectEnabled) {
                // Toggles by equals(), so a second event for the same transaction removes it; for
                // example, events A, B, A leave [B].
                if (mSelectedItems.contains(data)) {
                    mSelectedItems.remove(data);
                } else {
                    mSelectedItems.add(data);
                }
                mMultipleSelectionSubject.onNext(mSelectedItems);
            }
        }
    };

    public void clearCheckedItems() {
        if (mSelectedItems != null) {
            mSelectedItems.clear();
        }
        // Redraws so that getView recomputes each row's selected state from the now empty list.
        notifyDataSetChanged();
    }

    /**
     * Maps the selection to transaction ids in selection order, giving an empty list when nothing
     * is selected.
     */
    public List<Integer> getSelectedIds() {
        List<Integer> itemIds = new ArrayList<Integer>();
        for (Transaction transaction : mSelectedItems)
            itemIds.add(transaction.mTransactionId);
        return itemIds;
    }

    public void updateActionModeState(boolean isEnabled) {
        if (!isEnabled) {
            // Leaving action mode drops the selection before the new mode code is sent.
            mSelectedItems.clear();
        }
        mActionModeEnabled = isEnabled;
        // Codes sent to rows: 1 when multi-select is disabled, whatever the action mode; 3 when it
        // is enabled and in action mode; 2 when it is enabled and out of it. For example, enabled
        // with isEnabled false gives 2.
        if (!mMultiSelectEnabled) {
            mMultiSelectSubject.onNext(1);
        } else if (mMultiSelectEnabled && mActionModeEnabled) {
            mMultiSelectSubject.onNext(3);
        } else if (mMultiSelectEnabled && !mActionModeEnabled) {
            mMultiSelectSubject.onNext(2);
        }
    }

    private Observer<Integer> singleClickPositionObserver = new Observer<Integer>() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            JLog.e(TAG, "singleClickPositionObserver error");
            JLog.e(e);
        }

        @Override
        public void onNext(Integer data) {
            mSingleSelectionSubject.onNext(data);
        }
    };

    @Override
    public long getItemId(int i) {
        // Falls back to 0 when there is no data or the position is past the array.
        return mData != null && i < mData.length ? mData[i].mTransactionId : 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        if (mData != null && i < mData.length) {
            // Subscriptions are made only when a row view is first created, so recycled views keep
            // their original wiring to this adapter's observers.
            if (view == null) {
                view = new TransactionView(mContext,mData[i]);
                view.setTag(i);
                ((TransactionView) view).getSelectionObservable().subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(selectionObserver);
                // The new row receives the current mode code at once, because the behavior subject
                // replays its latest value to new subscribers.
                mMultiSelectSubject.subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(((TransactionView) view).getMultiSelectObserver());
                // forward single clicks to the single selection subject
                ((TransactionView) view).getSingleClickPositionObservable().subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io()).subscribe(singleClickPositionObserver);
            }

            // Recycled rows are rebound to the transaction now at this position, and their
            // selected state is recomputed from the shared list.
            if (mData[i] != null) {
                ((TransactionView) view).setData(mData[i]);
                view.setTag(i);
                view.setSelected(mSelectedItems.contains(mData[i]));
            }
        }
        return view;

    }
}
