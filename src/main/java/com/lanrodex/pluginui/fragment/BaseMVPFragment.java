/*
 * Keeps a pull-to-refresh spinner in step with a shared request-processing stream. While the
 * fragment is resumed, it subscribes to RequestProcessHandler's processing subject on an io
 * thread. Each update, completion or error goes through updateRefreshState, which stores the flag
 * and pushes it into a private PublishSubject. A main-thread subscriber to that subject applies
 * the flag to the CustomPullRefresh. onPause drops both subscriptions, so updates sent while
 * paused are never seen. Subclasses must set mLayout before calling initialisePullToRefresh.
 */
package com.lanrodex.pluginui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.lanrodex.pluginlib.controller.RequestProcessHandler;
import com.lanrodex.pluginlib.request.RequestSource;
import com.lanrodex.pluginui.R;
import com.lanrodex.pluginui.elements.CustomPullRefresh;
import com.lanrodex.pluginlib.utils.JLog;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

@Instrumented
public abstract class BaseMVPFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, TraceFieldInterface {

    private static final String TAG = "BASE_MVP_FRAGMENT";

    protected View mLayout;
    /**
     * Holds the last value passed to updateRefreshState; onRefresh reads it to tell whether a
     * request is in progress.
     */
    protected boolean mIsRefreshing = false;
    /**
     * Starts as REFRESH and becomes RESTORE only when fromSavedInstance receives a non-null
     * bundle.
     */
    protected RequestSource mRequestSource = RequestSource.REFRESH;
    private CustomPullRefresh mPullToRefreshLayout;

    @Override
    public void onResume() {
        super.onResume();
        // onPause nulls both subscription fields, so this check creates exactly one subscription
        // per resume even if onResume runs twice.
        if (mRequestSubscription == null) {
            // requestObserver runs on an io thread and never touches views itself; it hands each
            // state to mRefreshSubject instead.
            mRequestSubscription =  RequestProcessHandler.instance()
                    .getProcessingSubject()
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(requestObserver);
        }

        if (mRefreshSubscription == null) {
            // The refresh stream is observed on the main thread because setRefreshing changes a
            // view.
            mRefreshSubscription = mRefreshSubject
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(refreshObserver);
        }
    }

    @Override
    public void onPause() {
        // Nulling the fields lets onResume subscribe again. A PublishSubject does not replay, so
        // states emitted while paused are lost and the spinner keeps its old state until the next
        // update.
        if (mRequestSubscription != null) {
            mRequestSubscription.unsubscribe();
            mRequestSubscription = null;
        }

        if (mRefreshSubscription != null) {
            mRefreshSubscription.unsubscribe();
            mRefreshSubscription = null;
        }

        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        if (!mIsRefreshing) {

        }
    }

    /**
     * Returns false by default; subclasses override it to return true when they handle the back
     * press themselves.
     */
    public boolean backPressed() {
        return false;
    }

    /**
     * A non-null bundle means state is being restored, so the source becomes RESTORE; a null
     * bundle leaves the current source unchanged.
     */
    protected void fromSavedInstance (Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mRequestSource = RequestSource.RESTORE;
        }
    }

    /**
     * mLayout must already be inflated. If the id is not found, the cast yields null and
     * setOnRefreshListener throws.
     */
    protected void initialisePullToRefresh(int pullLayoutId) {
        mPullToRefreshLayout = (CustomPullRefresh) mLayout.findViewById(pullLayoutId);
        mPullToRefreshLayout.setOnRefreshListener(this);
        mPullToRefreshLayout.setColorScheme(
                R.color.ui_pull_refresh_colour_one,
                R.color.ui_pull_refresh_colour_two,
                R.color.ui_pull_refresh_colour_three,
                R.color.ui_pull_refresh_colour_four);
    }

    protected void initialisePullToRefresh(int pullLayoutId, boolean disablePull) {
        initialisePullToRefresh(pullLayoutId);
        // Applied after the base setup so the pull override acts on the fully configured view.
        mPullToRefreshLayout.overridePull(disablePull);
    }

    /**
     * Can run on the io thread; the subject's subscriber moves the view update to the main thread.
     */
    protected void updateRefreshState(boolean isRefreshing) {
        mIsRefreshing = isRefreshing;
        mRefreshSubject.onNext(isRefreshing);
    }

    private Subscription mRequestSubscription;
    private Observer<RequestProcessHandler.RequestUpdate> requestObserver = new Observer<RequestProcessHandler.RequestUpdate>() {
        @Override
        public void onCompleted() {
            updateRefreshState(false);
        }

        @Override
        public void onError(Throwable e) {
            updateRefreshState(false);
        }

        @Override
        public void onNext(RequestProcessHandler.RequestUpdate data) {
            // The update's process flag drives the spinner, while completion and error force it to
            // false so it cannot stay spinning.
            updateRefreshState(data.mKeyProcessState);
        }
    };

    private Subscription mRefreshSubscription;
    private PublishSubject<Boolean> mRefreshSubject = PublishSubject.create();
    private Observer<Boolean> refreshObserver = new Observer<Boolean>() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            JLog.e(e);
        }

        @Override
        public void onNext(Boolean data) {
            // Updates can arrive before initialisePullToRefresh runs, or in fragments that never
            // call it, so the view may still be null.
            if (mPullToRefreshLayout != null) {
                mPullToRefreshLayout.setRefreshing(data);
            }
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        // Reports fragment start and stop to the monitoring agent's ApplicationStateMonitor as if
        // they were activity transitions.
        ApplicationStateMonitor.getInstance().activityStarted();
    }

    @Override
    public void onStop() {
        super.onStop();
        ApplicationStateMonitor.getInstance().activityStopped();
    }
}
