/*
 * Shows an array of ListItem objects through an ObservableAdapter, with an empty-state text, under
 * the control of an injected DynamicListPresenter. Construction injects the presenter, inflates
 * the layout, and wires clicks, long clicks and the adapter's action stream to the presenter's
 * doListItemAction. It then binds this view as the presenter's view model, and the presenter is
 * started in onFinishInflate. Presenter calls that set data, text and visibility are each
 * re-posted to the Android main thread through a one-item Observable, so they may come from any
 * thread. Adapter actions are observed on the io scheduler instead.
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

import com.lanrodex.pluginlib.framework.Injector;
import com.lanrodex.pluginlib.model.ListItem;
import com.lanrodex.pluginlib.model.ListItemAction;
import com.lanrodex.pluginlib.presenter.Presenter;
import com.lanrodex.pluginlib.qualifier.DynamicList;
import com.lanrodex.pluginlib.view.dynamiclist.DynamicListPresenter;
import com.lanrodex.pluginlib.view.dynamiclist.DynamicListViewModel;
import com.lanrodex.pluginui.R;
import com.lanrodex.pluginui.adapter.ObservableAdapter;
import com.lanrodex.pluginlib.utils.JLog;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class DynamicListView extends FrameLayout implements DynamicListViewModel {
    private static final String TAG = "OBSERVABLE_LIST_VIEW";

    @Inject
    @DynamicList
    protected DynamicListPresenter mPresenter;
    private ListView mListView;
    private ObservableAdapter mListAdapter;
    private Subscription mActionClickSubscription;

    private TextView mEmptyTextView;

    /**
     * Holds the last visibility applied by setViewVisible. It is written inside that method's
     * main-thread callback, so it changes only once that callback has run.
     */
    private boolean mIsVisible;

    public DynamicListView(Context context) {
        super(context);
        if(!isInEditMode()){
            inject();
        }
        init();
    }

    public DynamicListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if(!isInEditMode()){
            inject();
        }
        init();
    }

    public DynamicListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if(!isInEditMode()){
            inject();
        }
        init();
    }

    @Override
    public Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    public int getViewId() {
        return getId();
    }

    @Override
    public Object getViewTag() {
        return getTag();
    }

    @Override
    public void setData(final ListItem[] data) {
        // just plus observeOn moves the update onto the main thread, where the adapter and
        // ListView may be touched, so the list may change after this method returns.
        Observable
                .just(data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ListItem[]>() {
                    @Override
                    public void call(final ListItem[] data) {
                        setListData(data);
                    }
                });
    }

    @Override
    public void setEmptyText(final String text) {
        Observable
                .just(text)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(final String text) {
                        // A null text clears the label instead of being passed on.
                        if (text != null) {
                            mEmptyTextView.setText(text);
                        } else {
                            mEmptyTextView.setText("");
                        }
                    }
                });
    }

    @Override
    public void setEmptyTextVisible(final boolean setVisible) {
        Observable
                .just(setVisible)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(final Boolean setVisible) {
                        mEmptyTextView.setVisibility(setVisible ? View.VISIBLE : View.GONE);
                    }
                });
    }

    @Override
    public void setListItemViewId(final int listItemViewId) {
        // Unlike the other setters, this one runs on the calling thread, with no hop to the main
        // thread.
        if (mListAdapter != null) {
            mListAdapter.setListItemViewId(listItemViewId);
        }
    }

    @Override
    public void setListVisible(final boolean setVisible) {
        Observable
                .just(setVisible)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(final Boolean setVisible) {
                        mListView.setVisibility(setVisible ? View.VISIBLE : View.GONE);
                    }
                });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // The subscription is made only once, in init, so after detaching, adapter actions no
        // longer reach the presenter even if the view is attached again.
        if (mActionClickSubscription != null && !mActionClickSubscription.isUnsubscribed()) {
            mActionClickSubscription.unsubscribe();
            mActionClickSubscription = null;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // onFinishInflate runs after inflation from XML, so a view built only in code does not
        // start its presenter here.
        if (!isInEditMode()) {
            mPresenter.start();
        }
    }

    public boolean getIsViewVisible() {
        return mIsVisible;
    }

    public View getVisibleView() {
        // Returns the list when the adapter holds at least one item, and the empty-text view
        // otherwise, including when the data is null.
        if (mListAdapter != null && mListAdapter.getData() != null && mListAdapter.getData().length != 0) {
            return mListView;
        } else {
            return mEmptyTextView;
        }
    }

    @Override
    public void setViewVisible(final boolean isVisible) {
        Observable
                .just(isVisible)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(final Boolean isVisible) {
                        mIsVisible = isVisible;

                        // For example, visible with no items shows both the empty text and the
                        // empty list, and visible with three items hides the text and shows the
                        // list. Not visible hides both.
                        if (isVisible && (mListAdapter == null || mListAdapter.getData() == null || mListAdapter.getData().length == 0)) {
                            mEmptyTextView.setVisibility(View.VISIBLE);
                        } else {
                            mEmptyTextView.setVisibility(View.GONE);
                        }
                        mListView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
                    }
                });
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.observable_list_view, this, true);

        mListView = (ListView) findViewById(R.id.list);
        mEmptyTextView = (TextView) findViewById(R.id.emtpyList);
        // The adapter must exist before setupActionListener runs, because that method subscribes
        // to the adapter's action observable.
        mListAdapter = new ObservableAdapter(getContext());
        mListView.setAdapter(mListAdapter);

        setupClickListener();
        setupActionListener();

        // Bound last, so any presenter call through this view model finds the list, adapter and
        // empty text already in place.
        if (!isInEditMode()) {
            mPresenter.setViewModel(this);
        }
    }

    private void inject() {
        ((Injector) getContext().getApplicationContext()).inject(this);
    }

    private void setupClickListener() {
        // action type 1: item clicked
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                // The adapter's item at the tapped position is wrapped with the type code and sent
                // straight to the presenter on the UI thread.
                mPresenter.doListItemAction(new ListItemAction(1, mListAdapter.getItem(position)));
            }
        });
        // action type 2: item long-clicked
        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
                mPresenter.doListItemAction(new ListItemAction(2, mListAdapter.getItem(position)));
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });
    }

    private void setupActionListener() {
        // Both subscribeOn and observeOn use io, so onNext and the presenter's doListItemAction
        // run off the main thread for these actions.
        mActionClickSubscription = mListAdapter
                .getActionObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(mActionObserver);
    }

    /**
     * This is declared below setupActionListener, but as a field initializer it is assigned before
     * the constructor body calls init, so init already sees it.
     */
    private Observer<ListItemAction> mActionObserver = new Observer<ListItemAction>() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(final Throwable e) {

        }

        @Override
        public void onNext(final ListItemAction listItemAction) {
            JLog.w(TAG, "mActionObserver onNext");
            mPresenter.doListItemAction(listItemAction);
        }
    };

    private void setListData(final ListItem[] data) {
        // Null data is handed to the adapter as is, and getVisibleView and setViewVisible treat it
        // as empty.
        if (mListView != null && mListAdapter != null) {
            mListAdapter.setData(data);
        }
    }
}
