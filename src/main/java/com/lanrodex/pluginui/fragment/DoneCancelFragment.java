/*
 * Replaces the support action bar's normal content with an ActionBarDoneCancel custom view.
 * Show/hide requests and done-button enabling travel through PublishSubjects and are delivered on
 * the main thread. setupActionBar creates the view and subscribes the show/hide stream.
 * initialiseActionHandler must be called separately before setDoneButtonEnabled has any effect.
 * mCustomActionBarVisible records whether the custom view is installed: onPause saves it and hides
 * the bar, and onResume reinstalls the bar. Most setters dereference mCustomActionBarView, so
 * setupActionBar must run first.
 */
package com.lanrodex.pluginui.fragment;

import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.lanrodex.pluginui.elements.ActionBarDoneCancel;
import com.lanrodex.pluginlib.utils.JLog;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public abstract class DoneCancelFragment extends ObserverFragment {

    private final static String TAG = "DONE CANCEL FRAGMENT";

    /**
     * Stays null until setupActionBar; every delegating setter below dereferences it.
     */
    ActionBarDoneCancel mCustomActionBarView;
    /**
     * True only between showCustomActionBar and hideCustomActionBar; both methods check it, so
     * repeated calls do nothing.
     */
    protected boolean mCustomActionBarVisible = false;
    /**
     * Carries the visible state across a pause, because hiding on pause clears
     * mCustomActionBarVisible.
     */
    private boolean mRestoreCustomActionBarOnResume = false;

    /**
     * A PublishSubject drops values emitted before anything subscribes, so done toggles sent
     * before initialiseActionHandler are lost.
     */
    private PublishSubject<Boolean> mDoneActionSubject = PublishSubject.create();
    private Subscription mDoneToggleSubscription;

    private PublishSubject<Boolean> mShowHideSubject = PublishSubject.create();
    private Subscription mShowHideSubscription;

    public boolean isCustomActionBarVisible() {
        return mCustomActionBarVisible;
    }

    /**
     * Routed through the subject so the action bar change runs on the main thread. If
     * setupActionBar has not subscribed yet, the request is dropped.
     */
    public void setCustomActionBarVisible(boolean makeVisible) {
        JLog.w(TAG, "setting action bar visible: " + makeVisible);
        mShowHideSubject.onNext(makeVisible);
    }

    @Override
    public void onDestroy() {
        // Both subscriptions survive pause and resume and are released only here, when the
        // fragment is destroyed.
        if (mDoneToggleSubscription != null) {
            mDoneToggleSubscription.unsubscribe();
            mDoneToggleSubscription = null;
        }

        if (mShowHideSubscription != null) {
            mShowHideSubscription.unsubscribe();
            mShowHideSubscription = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The custom view is detached together with the flag reset, and reinstalled on resume
        // if it was showing.
        mRestoreCustomActionBarOnResume = mCustomActionBarVisible;
        // hideCustomActionBar sets mCustomActionBarVisible to false, so the flag has to be copied
        // on the line above before this call.
        hideCustomActionBar();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared first, so a later resume that did not follow a visible pause does
        // not reinstall the bar.
        if (mRestoreCustomActionBarOnResume) {
            mRestoreCustomActionBarOnResume = false;
            showCustomActionBar();
        }
    }

    /**
     * Assumes the host activity is an ActionBarActivity; any other host makes the cast throw
     * ClassCastException.
     */
    public void setActionBarTitle(String title) {
        ((ActionBarActivity) getActivity()).getSupportActionBar().setTitle(title);
    }

    public void setCustomActionBarTitle(String title) {
        // Null or empty titles are ignored, so the previous label stays.
        if(title != null && !title.isEmpty()) {
            mCustomActionBarView.setLabelText(title);
        }
    }

    public void setDoneButtonEnabled(boolean enabled) {
        // Has an effect only once initialiseActionHandler has subscribed to mDoneActionSubject.
        mDoneActionSubject.onNext(enabled);
    }

    public void setDoneButtonVisibility(final boolean visible, final boolean animate) {
        Observable.just(true, AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean data) {
                        mCustomActionBarView.setDoneVisibility(visible, animate);
                    }
                });
    }

    protected void addMenuItem(final ImageButton menuItem) {
        mCustomActionBarView.addMenuItem(menuItem);
    }

    protected void hideMenuItem(String tag) {
        mCustomActionBarView.hideMenuItem(tag);
    }

    /**
     * Reuses a live subscription. A new one is made only when none exists or the old one was
     * unsubscribed, for example after onDestroy cleared it.
     */
    protected void initialiseActionHandler() {
        if (mDoneToggleSubscription == null || mDoneToggleSubscription.isUnsubscribed()) {
            // Subscribed at once, since a subject drops what is sent before its subscriber is in.
            mDoneToggleSubscription = mDoneActionSubject
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onCompleted() {
                            JLog.w(TAG, "toggle onCompleted");
                        }

                        @Override
                        public void onError(Throwable e) {
                            JLog.e(TAG, "dne toggle observer onError: " + e.getMessage());
                            JLog.e(e);
                        }

                        @Override
                        public void onNext(Boolean data) {
                            JLog.w(TAG, "toggle onNext: " + data);
                            // Runs on the main thread because of observeOn, so enabling the button
                            // is a view change made on the correct thread.
                            toggleActionBarDone(data);
                        }
                    });
        } else {
            JLog.w(TAG, "not creating mDoneActionSubject");
        }
    }

    protected void removeMenuItem(String tag) {
        mCustomActionBarView.removeMenuItem(tag);
    }

    protected void setDoneClickListener(View.OnClickListener listener) {
        mCustomActionBarView.setDoneClickListener(listener);
    }

    protected void setDoneLabel(String label) {
        mCustomActionBarView.setDoneLabel(label);
    }

    protected void setOverflowActionVisible(boolean visible) {
        mCustomActionBarView.setOverFlowActive(visible);
    }

    protected void setOverflowClickListener(View.OnClickListener listener) {
        mCustomActionBarView.setOverflowClickListener(listener);
    }

    /**
     * Each call builds a new view. The show/hide subscription is reused, but the observer reads
     * mCustomActionBarView at call time, so it works on the newest view.
     */
    protected void setupActionBar() {
        mCustomActionBarView = new ActionBarDoneCancel(getActivity());
        subscribeActionBarShowHideObservable();
    }

    /**
     * The title is set after the view exists; a null or empty label is skipped by
     * setCustomActionBarTitle.
     */
    protected void setupActionBar(String label) {
        JLog.w(TAG, "setupActionBar: " + label);
        setupActionBar();
        setCustomActionBarTitle(label);
    }

    protected void showMenuItem(String tag) {
        mCustomActionBarView.showMenuItem(tag);
    }

    protected void toggleActionBarMenuItemsVisibility(boolean showDefaultActionBarItems) {
        // With false, the fragment's own options menu items are hidden while the custom view
        // occupies the bar; with true, they are restored.
        setHasOptionsMenu(showDefaultActionBarItems);
    }

    private void hideCustomActionBar() {
        JLog.w(TAG, "showCustomActionBar");
        // When the custom view is visible, this removes it and restores the title, home, logo and
        // up display options; otherwise the call does nothing.
        if (mCustomActionBarVisible) {
            mCustomActionBarVisible = false;
            // to remove custom view, must set to null.
            ((ActionBarActivity) getActivity()).getSupportActionBar().setCustomView(null);
            ((ActionBarActivity) getActivity()).getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_TITLE | ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_USE_LOGO | ActionBar.DISPLAY_HOME_AS_UP);
            // Brings back the fragment's options menu that showCustomActionBar hid.
            toggleActionBarMenuItemsVisibility(true);
        } else {
            JLog.w(TAG, "hideCustomActionBar - do nothing (not visible)");
        }
    }

    private void showCustomActionBar() {
        JLog.w(TAG, "showCustomActionBar");
        if (!mCustomActionBarVisible) {
            JLog.w(TAG, "showCustomActionBar - making visible");

            // Hides the fragment's menu items first, so they do not appear next to the custom
            // view.
            toggleActionBarMenuItemsVisibility(false);

            ((ActionBarActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            ((ActionBarActivity) getActivity()).getSupportActionBar().setDisplayUseLogoEnabled(false);
            ((ActionBarActivity) getActivity()).getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            ((ActionBarActivity) getActivity()).getSupportActionBar().setCustomView(mCustomActionBarView, new ActionBar.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));

            // Set only after the view is installed, so the guard above stays accurate.
            mCustomActionBarVisible = true;
            // Reapplies the view's current done visibility with animation so the newly attached
            // bar shows the right done state.
            mCustomActionBarView.setDoneVisibility(mCustomActionBarView.getDoneButtonVisibility(), true);
        } else {
            JLog.w(TAG, "showCustomActionBar - already visible");
        }
    }

    private Observer<Boolean> showHideObserver = new Observer<Boolean>() {

        @Override
        public void onCompleted() {
            JLog.w(TAG, "call to show action bar -  completed");
        }

        @Override
        public void onError(Throwable e) {
            JLog.e(TAG, "call to show action bar - onError: " + e.getMessage());
            JLog.e(e);
        }

        @Override
        public void onNext(Boolean data) {
            JLog.w(TAG, "showHideObserver: " + data);
            // true shows and false hides the custom bar; each path ignores a request that matches
            // the current state.
            if (data) {
                showCustomActionBar();
            } else {
                hideCustomActionBar();
            }
        }
    };

    private void subscribeActionBarShowHideObservable() {
        // Uses the same reuse rule as initialiseActionHandler, so calling setupActionBar again
        // does not stack observers.
        if (mShowHideSubscription == null || mShowHideSubscription.isUnsubscribed()) {
            JLog.w(TAG, "subscribing to mShowHideSubject");
            // Subscribed at once: setCustomActionBarVisible may follow straight after.
            mShowHideSubscription = mShowHideSubject
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(showHideObserver);
        } else {
            JLog.w(TAG, "not creating showHideSubject");
        }
    }

    private void toggleActionBarDone(boolean enable) {
        JLog.w(TAG, "toggleActionBarDone: " + enable);
        // Reached only through the done subject, so this view change always runs on the main
        // thread.
        mCustomActionBarView.setDoneEnabled(enable);
    }
}
