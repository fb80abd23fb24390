/*
 * Search view that forwards the query text to subscribers through a subject. It sends either on
 * every change or, when delayed, only after typing pauses for mDelay milliseconds. Submitting the
 * query sends it at once and drops any pending delayed send.
 */
package com.lanrodex.pluginui.elements;

import android.content.Context;
import android.support.v7.widget.SearchView;
import android.util.AttributeSet;

import com.lanrodex.pluginui.R;

import java.util.Timer;
import java.util.TimerTask;

import rx.Observer;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class ListSearchView extends SearchView {

    private String mValue;
    private Timer mTimer;
    /**
     * Set from the delay_post integer resource in init; setDelay overrides it.
     */
    private long mDelay;
    private boolean mIsDelayed;
    private PublishSubject<String> mSearchSubject = PublishSubject.create();


    public ListSearchView(Context context) {
        super(context);
        init();
    }

    public ListSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    public Subscription subscribeSearchObserver(Observer<String> searchObserver) {
        // The returned Subscription is what a caller unsubscribes to stop receiving queries, which
        // arrive on an IO thread.
        return mSearchSubject.subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(searchObserver);
    }

    private void init() {
        setOnQueryTextListener(queryTextListener);
        mDelay = getResources().getInteger(R.integer.delay_post);
    }

    private OnQueryTextListener queryTextListener = new OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {
            mValue = query;
            cancelTimer();
            fireTextChanged();
            return true;
        }

        @Override
        public boolean onQueryTextChange(String query) {
            mValue = query;
            if (mIsDelayed) {
                cancelTimer();
                // Each change restarts the countdown, so only the last text is sent. With a 300 ms
                // delay, typing 'a' and then 'ab' 100 ms later sends just 'ab', about 300 ms after
                // the second key.
                scheduleNewTimer();
            } else {
                fireTextChanged();
            }
            return true;
        }
    };

    public void setDelayed(boolean isDelayed) {
        mIsDelayed = isDelayed;
    }

    public void setDelay(long delay) {
        mDelay = delay;
    }

    private void scheduleNewTimer() {
        mTimer = new Timer();
        // The task runs on the Timer's own background thread and reads mValue when it fires, so it
        // sends the newest text.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                fireTextChanged();
            }
        }, mDelay);
    }

    private void fireTextChanged() {
        mSearchSubject.onNext(mValue);
    }

    private void cancelTimer() {
        if (mTimer != null)
            mTimer.cancel();
    }

}
