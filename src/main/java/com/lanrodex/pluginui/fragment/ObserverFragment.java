/*
 * A base fragment that is itself an RxJava Observer of a controller supplied by the subclass,
 * passing onCompleted, onError and onNext to the abstract completed, error and next. getObservable
 * subscribes once to the controller's observable, and the subscription is held until onDestroy. A
 * pull-to-refresh gesture sets the controller's source to REMOTE and calls doControllerRequest,
 * unless a request is already running. Request progress from RequestProcessHandler flows through
 * updateRefreshState into a PublishSubject that drives the spinner on the main thread; those
 * subscriptions exist only between onResume and onPause.
 */
package com.lanrodex.pluginui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.lanrodex.pluginlib.controller.BaseObservableController;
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
public abstract class ObserverFragment extends Fragment
        implements Observer<Object>, SwipeRefreshLayout.OnRefreshListener, TraceFieldInterface {

    private static final String TAG = "OBSERVER_FRAGMENT";

    /**
     * Set by getObservable; null means not subscribed. onDestroy clears it.
     */
    protected Subscription mControllerSubscription;

    protected View mLayout;

    protected boolean mIsManualRefresh;
    /**
     * volatile because requestObserver writes it on an io thread while onRefresh reads it on the
     * main thread.
     */
    protected volatile boolean mIsRefreshing = false;
    protected RequestSource mRequestSource = RequestSource.REFRESH;
    private CustomPullRefresh mPullToRefreshLayout;

    @Override
    public void onResume() {
        super.onResume();
        // onPause nulls this field, so each resume subscribes exactly once.
        if (mRequestSubscription == null) {
            mRequestSubscription =  RequestProcessHandler.instance()
                    .getProcessingSubject()
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(requestObserver);
        }

        if (mRefreshSubscription == null) {
            mRefreshSubscription = mRefreshSubject
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(refreshObserver);
        }
    }

    @Override
    public void onPause() {
        // States emitted while paused are lost because the PublishSubject does not replay them.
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
        // Unsubscribes only a live subscription, then clears the field either way, so a later
        // getObservable can subscribe again.
        if (mControllerSubscription != null && !mControllerSubscription.isUnsubscribed()) {
            mControllerSubscription.unsubscribe();
        }
        mControllerSubscription = null;
        super.onDestroy();
    }

    @Override
    public void onCompleted() {
        // No observeOn is applied in getObservable, so these callbacks run on whatever thread the
        // controller's observable emits on.
        completed();
    }

    @Override
    public void onError(Throwable throwable) {
        error(throwable);
    }

    @Override
    public void onNext(Object data) {
        next(data);
    }

    @Override
    public void onRefresh() {
        // Ignores the pull while a request is in progress, so a second request is not started
        // during a load.
        if (!mIsRefreshing) {
            // The REMOTE source is set before the request, so the controller receives it when
            // doControllerRequest runs.
            getController().setRequestSource(RequestSource.REMOTE);
            doControllerRequest();
        }
    }

    public boolean backPressed() {
        return false;
    }

    protected void fromSavedInstance (Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mRequestSource = RequestSource.RESTORE;
        }
    }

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
        mPullToRefreshLayout.overridePull(disablePull);
    }

    protected void getObservable() {
        // Logs and does nothing when the controller is null or a subscription already exists,
        // which keeps one controller subscription per fragment until onDestroy.
        if (getController() != null) {
            if (mControllerSubscription == null) {
                mControllerSubscription = getController().getObservable().subscribe(this);
            } else {
                JLog.w(TAG, "mControllerSubscription is not null");
            }
        } else {
            JLog.w(TAG, "getController is null: ");
        }
    }

    protected void updateRefreshState(boolean isRefreshing) {
        mIsRefreshing = isRefreshing;
        // Can run on an io thread; the subject's subscriber applies the value to the view on the
        // main thread.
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
            // false.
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
            // Null until initialisePullToRefresh runs, and it stays null in fragments that never
            // call it.
            if (mPullToRefreshLayout != null) {
                mPullToRefreshLayout.setRefreshing(data);
            }
        }
    };

    /**
     * getObservable tolerates a null return, but onRefresh calls it without a check, so it must be
     * non-null once pull-to-refresh is active.
     */
    public abstract BaseObservableController getController();

    protected abstract void completed();

    protected abstract void doControllerRequest();

    protected abstract void error(Throwable throwable);

    protected abstract void next(Object data);

    @Override
    public void onStart() {
        super.onStart();
        // Reports fragment start and stop to the monitoring agent's ApplicationStateMonitor.
        ApplicationStateMonitor.getInstance().activityStarted();
    }

    @Override
    public void onStop() {
        super.onStop();
        ApplicationStateMonitor.getInstance().activityStopped();
    }
}
