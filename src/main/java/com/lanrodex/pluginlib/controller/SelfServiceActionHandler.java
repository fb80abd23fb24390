/*
 * Lazily creates one shared hub with two PublishSubjects, one relaying action Responses and one
 * relaying the current Transaction, plus a fixed list of self-service action ids. Posts reach only
 * observers subscribed at that moment; nothing is replayed.
 */
package com.lanrodex.pluginlib.controller;

import com.lanrodex.pluginlib.model.Transaction;
import com.lanrodex.pluginlib.response.Response;
import com.lanrodex.pluginlib.utils.JLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class SelfServiceActionHandler {
    private static final String TAG = "SELF SERVICE ACTION HANDLER";

    private static SelfServiceActionHandler mInstance = null;

    private PublishSubject<Response> mResponseSubject;
    private PublishSubject<Transaction> mTransactionSubject;

    private SelfServiceActionHandler() {
        mResponseSubject = PublishSubject.create();
        mTransactionSubject = PublishSubject.create();
    }

    public static SelfServiceActionHandler instance() {
        if (mInstance == null) {
            mInstance = new SelfServiceActionHandler();
            mInstance.mResponseSubject.subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
            mInstance.mTransactionSubject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }

        return mInstance;
    }

    /**
     * The returned Subscription is the caller's handle for stopping response delivery.
     */
    public Subscription subscribeToResponses(Observer<Response> observer) {
        return mResponseSubject.subscribe(observer);
    }

    public Subscription subscribeToCurrentTransaction(Observer<Transaction> observer) {
        // The log calls the observer's toString, so a null observer throws NullPointerException
        // before subscribing.
        JLog.w(TAG, "subscribing to transactions; " + observer.toString());
        return mTransactionSubject.subscribe(observer);
    }

    public void postActionResponse(Response response) {
        JLog.w(TAG, "calling onNext on responseSubject: " + response);
        mResponseSubject.onNext(response);
    }

    public void postCurrentTransaction(Transaction transaction) {
        // The log reads mTransactionId, so a null transaction throws before anything is posted.
        JLog.w(TAG, "posting currrent transaction: "  + transaction.mTransactionId);
        mTransactionSubject.onNext(transaction);
    }

    /**
     * Builds a new ArrayList on each call, so a caller may add or remove ids without changing what
     * later callers get; the bare Arrays.asList result would be fixed-size.
     */
    public static List<Integer> availableActions() {
        // ids of the actions available through self service
        return new ArrayList<Integer>(Arrays.asList(
            11,
            12,
            14,
            16,
            17,
            18,
            20,
            33,
            34));
    }
}
