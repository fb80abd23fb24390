/*
 * Lazily creates one shared hub with two PublishSubjects: one for paged responses and one for the
 * last requested version. Posting a VersionedRequestEntity pushes it to current subscribers of the
 * matching subject; posting null ends that subject with an error.
 */
package com.lanrodex.pluginlib.controller;

import com.lanrodex.pluginlib.model.VersionedRequestEntity;

import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class PagedRequestHandler {
    private static final String TAG = "PAGED REQUEST HANDLER";

    private static PagedRequestHandler mInstance = null;

    /**
     * Package-visible, so classes in this package can use the subjects directly.
     */
    PublishSubject<VersionedRequestEntity> mPagedResponseSubject = PublishSubject.create();
    PublishSubject<VersionedRequestEntity> mPagedRequestSubject = PublishSubject.create();

    private PagedRequestHandler(){
    }

    public static PagedRequestHandler instance() {
        if (mInstance == null) {
            mInstance = new PagedRequestHandler();
        }

        mInstance.mPagedRequestSubject.subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
        mInstance.mPagedResponseSubject.subscribeOn(Schedulers.io()).observeOn(Schedulers.io());

        return mInstance;
    }

    public PublishSubject<VersionedRequestEntity> getPagedResponseSubject() {
        return mPagedResponseSubject;
    }

    public PublishSubject<VersionedRequestEntity> getPagedRequestSubject() {
        return mPagedRequestSubject;
    }

    /**
     * A null response calls onError, which terminates the subject: later onNext calls reach no
     * subscriber for as long as this instance lives.
     */
    public void postVersionedResponseUpdate(VersionedRequestEntity response) {
        if (response != null) {
            mPagedResponseSubject.onNext(response);
        } else {
            mPagedResponseSubject.onError(new Throwable("null entity"));
        }
    }

    /**
     * Follows the same null rule as responses, on the request subject.
     */
    public void postLastVersion(VersionedRequestEntity request) {
        if (request != null) {
            mPagedRequestSubject.onNext(request);
        } else {
            mPagedRequestSubject.onError(new Throwable("null entity"));
        }
    }
}
