/*
 * Lazily creates one shared hub that relays posted action Responses to its subscribers. A
 * PublishSubject keeps no history, so only observers subscribed when a response is posted receive
 * it.
 */
package com.lanrodex.pluginlib.controller;

import com.lanrodex.pluginlib.response.Response;
import com.lanrodex.pluginlib.utils.JLog;

import rx.Observer;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class NetworkListingActionHandler {
    private static final String TAG = "NETWORK LISTING ACTION HANDLER";

    private static NetworkListingActionHandler mInstance = null;

    private PublishSubject<Response> mResponseSubject;

    private NetworkListingActionHandler() {
        mResponseSubject = PublishSubject.create();
    }

    public static NetworkListingActionHandler instance() {
        if (mInstance == null) {
            mInstance = new NetworkListingActionHandler();
            mInstance.mResponseSubject.subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
        }

        return mInstance;
    }

    /**
     * The returned Subscription is the caller's handle for leaving the hub.
     */
    public Subscription subscribeToResponses(Observer<Response> observer) {
        return mResponseSubject.subscribe(observer);
    }

    public void postActionResponse(Response response) {
        JLog.w(TAG, "calling onNext on responseSubject: " + response);
        // Subscribers are called on the thread that posts.
        mResponseSubject.onNext(response);
    }
}
