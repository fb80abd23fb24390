/*
 * Wraps a ListView and an empty-state TextView in a FrameLayout and feeds them through RxJava
 * subjects. setData queues a reset flag and pushes the array into a data subject; its subscriber,
 * on the main thread, takes the matching flag, hands the array to the ObservableAdapter and then
 * chooses which of the two views to show. Item clicks, long clicks and actions raised by the
 * adapter all merge into one action subject, which callers reach through getActionObservable or
 * subscribeToListActions. init creates the adapter before subscribing, so the adapter exists for
 * every data emission.
 */
package com.lanrodex.pluginui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrodex.pluginlib.model.ListItem;
import com.lanrodex.pluginlib.model.ListItemAction;
import com.lanrodex.pluginui.R;
import com.lanrodex.pluginui.adapter.ObservableAdapter;
import com.lanrodex.pluginlib.utils.JLog;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * ObservableListView
 *
 * Observable list view implementation
 *
 * @see android.widget.FrameLayout
 */
public class ObservableListView extends FrameLayout {

    private static final String TAG = "OBSERVABLE_LIST_VIEW";

    /**
     * Shared outlet for click, long-click and adapter actions; as a PublishSubject it drops any
     * action sent before a caller subscribes.
     */
    private PublishSubject<ListItemAction> mActionSubject = PublishSubject.create();

    private PublishSubject<ListItem[]> mDataSubject = PublishSubject.create();
    private ObservableAdapter mListAdapter;
    private int mItemViewId;
    private ListView mListView;
    /**
     * The reset flag applied last; while it is true, updateListVisibility hides both the list and
     * the empty text, whatever the data holds.
     */
    private boolean mIsResetType;
    /**
     * One flag per setData call, taken in the same order by the data observer, so each array is
     * paired with the flag passed alongside it even though delivery moves to the main thread. A
     * concurrent queue, because flags are added on the caller's thread and polled on the main
     * thread.
     */
    private final Queue<Boolean> mResetTypes = new ConcurrentLinkedQueue<Boolean>();
    private TextView mEmptyTextView;

    public ObservableListView(Context context) {
        super(context);
        init();
    }

    public ObservableListView(Context context, AttributeSet attrs) {

        super(context, attrs);
        init();
    }

    public ObservableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public Observable<ListItemAction> getActionObservable() {
        return mActionSubject;
    }

    /**
     * The view id is set before the data is emitted, so the adapter already has it when the items
     * arrive. The reset flag is queued with each data set and applied when that data reaches the
     * main thread.
     */
    public void setData(ListItem[] data, int viewId, boolean isResetType) {
        setListItemViewId(viewId);
        mResetTypes.add(isResetType);
        mDataSubject.onNext(data);

    }

    /**
     * Moves delivery of actions to the main thread, so the observer may touch views; the returned
     * Subscription is the caller's to unsubscribe.
     */
    public Subscription subscribeToListActions(Observer<ListItemAction> listActionObserver) {
        return getActionObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listActionObserver);
    }

    /**
     * Stores the id even before the adapter exists; setListData hands the stored id to the adapter
     * again on every data set.
     */
    public void setListItemViewId(int listItemViewId) {
        mItemViewId = listItemViewId;
        if (mListAdapter != null) {
            mListAdapter.setListItemViewId(mItemViewId);
        }
    }

    public ListView getListView() {
        return mListView;
    }

    private void init() {
        final LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.observable_list_view, this, true);
        mListView = (ListView) findViewById(R.id.list);
        mEmptyTextView = (TextView) findViewById(R.id.emtpyList);

        mListAdapter = new ObservableAdapter(getContext());
        mListView.setAdapter(mListAdapter);

        setupClickListener();
        setupActionListener();

        subscribeToData();
    }

    /**
     * Called from init and again from the data observer's onError, each time adding a new
     * subscription to the same subject.
     */
    private void subscribeToData() {
        mDataSubject
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mDataObserver);
    }

    private void setupClickListener() {
        // Positions map straight to adapter items. The long-click listener returns true, so the
        // long click is consumed and no normal item click follows it.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 1 = item click action
                mActionSubject.onNext(new ListItemAction(1, mListAdapter.getItem(position)));
            }
        });
        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // 2 = item long click action
                mActionSubject.onNext(new ListItemAction(2, mListAdapter.getItem(position)));
                return true;
            }
        });
    }

    /**
     * Adapter actions are forwarded into mActionSubject on the main thread. Callers that need the UI
     * thread should use subscribeToListActions.
     */
    private void setupActionListener() {
        mListAdapter.getActionObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mActionObserver);
    }

    /**
     * The null checks only matter for calls made before init has finished; after init both fields
     * are set.
     */
    private void setListData(ListItem[] data) {
        if (mListView != null && mListAdapter != null) {
            mListAdapter.setListItemViewId(mItemViewId);
            mListAdapter.setData(data);
        }
    }

    /**
     * Example: with the reset flag false, an array of 3 items shows the list, and an empty or null
     * array shows the empty text instead.
     */
    private void updateListVisibility() {
        if (mIsResetType) {
            mEmptyTextView.setVisibility(GONE);
            mListView.setVisibility(GONE);
        } else if (mListAdapter != null && mListAdapter.getData() != null &&
                mListAdapter.getData().length > 0) {
            mEmptyTextView.setVisibility(GONE);
            mListView.setVisibility(VISIBLE);
        } else {
            mEmptyTextView.setVisibility(VISIBLE);
            mListView.setVisibility(GONE);
        }

    }

    /**
     * Re-emits adapter actions into mActionSubject; errors and completion from the adapter are
     * dropped, so the adapter never ends the outer action stream.
     */
    private Observer<ListItemAction> mActionObserver = new Observer<ListItemAction>() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onNext(ListItemAction listItemAction) {
            JLog.w(TAG, "mActionObserver onNext");
            mActionSubject.onNext(listItemAction);

        }
    };

    private Observer<ListItem[]> mDataObserver = new Observer<ListItem[]>() {
        @Override
        public void onCompleted() {

        }

        // An error here ends the data subscription, so it is logged and the subscription is
        // renewed; later setData calls still update the list.
        @Override
        public void onError(Throwable e) {
            JLog.w(TAG, "data error: " + e);
            subscribeToData();
        }

        @Override
        public void onNext(ListItem[] data) {
            // A null poll means no flag was queued, and the previous flag is kept.
            Boolean resetType = mResetTypes.poll();
            if (resetType != null) {
                mIsResetType = resetType;
            }
            setListData(data);
            updateListVisibility();
        }
    };

}
