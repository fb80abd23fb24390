/*
 * Drives a ProgressBar's visibility from an integer state held in a BehaviorSubject. Each
 * constructor seeds the subject with the current state and subscribes once, with delivery moved to
 * the main thread; setProgressState records the state and emits it. Only PROGRESS_STARTED makes
 * the bar visible; any other value, including PROGRESS_FINISHED, PROGRESS_GONE or an unknown
 * number, makes it INVISIBLE.
 */
package com.lanrodex.pluginui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

/**
 * Observable Progress Bar.
 */
public class ObservableProgressBar extends ProgressBar {

    public static final int PROGRESS_GONE = 70;
    public static final int PROGRESS_STARTED = 80;
    public static final int PROGRESS_FINISHED = 90;

    private static final String TAG = "ObservableProgressBar";

    private BehaviorSubject<Integer> mProgressBehaviorSubject;
    /**
     * Field initializers run before the constructor bodies, so the subject's first value is
     * PROGRESS_GONE and the bar becomes invisible once the main thread delivers it.
     */
    private int mProgressState = PROGRESS_GONE;// INITIALLY PROGRESS BAR GONE

    public ObservableProgressBar(final Context context) {
        super(context);
        // Create
        mProgressBehaviorSubject = BehaviorSubject.create(mProgressState);
        // Subscribe
        subscribeToProgress(progressObservable());
    }

    public ObservableProgressBar(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // Create
        mProgressBehaviorSubject = BehaviorSubject.create(mProgressState);
        // Subscribe
        subscribeToProgress(progressObservable());
    }

    public ObservableProgressBar(final Context context, final AttributeSet attrs,
                                 final int defStyle) {
        super(context, attrs, defStyle);
        // Create
        mProgressBehaviorSubject = BehaviorSubject.create(mProgressState);
        // Subscribe
        subscribeToProgress(progressObservable());
    }

    /**
     * The state is stored at once, so getProgressState reports it before the visibility update,
     * which happens later on the main thread.
     */
    public void setProgressState(final int progressState) {
        this.mProgressState = progressState;
        mProgressBehaviorSubject.onNext(mProgressState);
    }

    public int getProgressState() {
        return mProgressState;
    }

    private Observable<Integer> progressObservable() {
        return mProgressBehaviorSubject
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Public, so other observables can drive the same bar; each call adds a subscription whose
     * returned Subscription is not stored.
     */
    public void subscribeToProgress(final Observable<Integer> observable) {
        observable.subscribe(new Action1<Integer>() {
            @Override
            public void call(final Integer o) {
                // The Integer is unboxed for this comparison, so values are compared, not object
                // identity.
                if (o == PROGRESS_STARTED) {
                    setVisibility(VISIBLE);
                } else {
                    setVisibility(INVISIBLE);
                }
            }
        });
    }
}
