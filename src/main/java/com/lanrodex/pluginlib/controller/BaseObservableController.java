/*
 * Runs a request-response cycle between a request the subclass supplies and a scenario, and
 * republishes each result on an outward observable. getData pushes into mRequestSubject. On an io
 * thread, the subject observer asks getRequest for a request and, if one comes back,
 * doBoundaryRequest subscribes mResponseObserver to the scenario. Each Response goes through
 * handleResponseError and boundaryNext to setData, which hands the result to the latest subscriber
 * of getObservable. Callers should subscribe to getObservable and set the request source before
 * calling getData; otherwise the result is dropped and setSource receives null.
 */
package com.lanrodex.pluginlib.controller;

import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.request.AuthRequest;
import com.lanrodex.pluginlib.request.RequestSource;
import com.lanrodex.pluginlib.response.Response;
import com.lanrodex.pluginlib.scenario.BaseComplexObservableScenario;
import com.lanrodex.pluginlib.scenario.BaseSimpleObservableScenario;
import com.lanrodex.pluginlib.scenario.CoreObservableScenario;
import com.lanrodex.pluginlib.scenario.ObservableScenarioDispatcher;
import com.lanrodex.pluginlib.utils.JLog;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.subscriptions.Subscriptions;

public abstract class BaseObservableController implements ObservableController {
    private static final String TAG = "BASE OBSERVABLE CONTROLLER";

    /**
     * The outward stream built in setObservable: it records its subscriber in mObserver and
     * delivers on io threads.
     */
    private Observable<? super Object> mObservable;
    protected Observer mResponseObserver;
    protected Observer mObserver;
    protected Subscription mBoundarySubscription;
    /**
     * The scenario the request is sent to. doBoundaryRequest acts only on the complex and simple
     * scenario types.
     */
    protected CoreObservableScenario mBoundaryScenario;
    protected ObservableScenarioDispatcher mDispatcher;
    protected AuthRequest mRequest;
    protected RequestSource mRequestSource;
    protected PublishSubject<Boolean> mRequestSubject;

    protected BaseObservableController(CoreObservableScenario currentObservableScenario) {
        this();
        mBoundaryScenario = currentObservableScenario;
    }

    protected BaseObservableController() {
        mResponseObserver = responseObserver();
        mRequestSubject = PublishSubject.create();

        setObservable();

        // Subscribed at once: a subject drops what is sent before its subscriber is in, and
        // getData may follow straight after construction.
        mRequestSubject.observeOn(Schedulers.io()).subscribe(getSubjectObserver());
    }

    public abstract void setValues(Object... values);
    protected abstract AuthRequest getRequest();

    public void setRequestSource(RequestSource requestSource) {
        this.mRequestSource = requestSource;
    }

    @Override
    public Observable getObservable(){
        return mObservable;
    }

    @Override
    public final void getData() {
        // The value is only a trigger: each call asks getRequest again and starts a new boundary
        // request.
        mRequestSubject.onNext(true);
    }

    public void unsubscribeFromBoundary() {
        unsubscribeBoundary();
    }

    //region protected methods
    protected Observer<Boolean> getSubjectObserver(){
        // Called from the constructor. requestSubjectObserver is a field initializer, so it is
        // already assigned when this runs.
        return requestSubjectObserver;
    }

    protected void boundaryCompleted() {
        JLog.w(TAG, "boundary completed");
    }

    protected void boundaryError(Throwable throwable) {
        JLog.w(TAG, "boundary error: " + throwable.getMessage());
        JLog.e(throwable);
    }

    protected void boundaryNext(Response response) {
        if (response != null) {
            // A result wins over an exception; the last branch is reached only when both are null.
            if (response.getResult() != null) {
                setData(response.getResult());
            }
            else if (response.getException() != null) {
                JLog.w(TAG, "boundary next: Exception in response: " + response.getException().getErrorCode() + ": " + response.getException().getReason());
            } else if (response.getResult() == null) {
                JLog.w(TAG, "boundary next: Response with both result and exception null ");
            }
        } else
            JLog.w(TAG, "boundary next: Response is null");
    }

    protected final void setObservable() {
        setObservable(Observable.create(new Observable.OnSubscribeFunc<Object>() {
            @Override
            public Subscription onSubscribe(Observer<? super Object> observer) {
                // Only the latest subscriber is kept. setData drops data until someone subscribes,
                // so the subscriber is taken in at once, before a getData that follows.
                mObserver = observer;
                // Unsubscribing from this empty subscription leaves mObserver in place, so setData
                // keeps delivering to it.
                return Subscriptions.empty();
                }
            })
            .observeOn(Schedulers.io()));
    }

    protected void setObservable(Observable<? super Object> observable) {
        mObservable = observable;
    }

    protected void unsubscribeBoundary() {
        // Only the latest boundary subscription is held, because each doBoundaryRequest overwrites
        // it.
        if (mBoundarySubscription != null)
            mBoundarySubscription.unsubscribe();
    }

    protected void handleResponseError(Response response) {
        // Every error code other than 204 is posted to the shared ProcessErrorHandler; the two
        // named codes are posted the same way as the general case.
        if (response.getException().getErrorCode() == ScenarioException.HTTP_ERROR_CODE_950_UNKNOWN_HOST) {
            ProcessErrorHandler.instance().postErrorNotification(response.getException());
        } else if (response.getException().getErrorCode() == ScenarioException.HTTP_ERROR_CODE_403_FORBIDDEN) {
            ProcessErrorHandler.instance().postErrorNotification(response.getException());
        } else if (response.getException().getErrorCode() != 204) {
            ProcessErrorHandler.instance().postErrorNotification(response.getException());
        }
    }

    protected void setData(Object data) {
        // Null data, and data that arrives before any subscriber, is dropped rather than buffered.
        if (mObserver != null && data != null) {
            mObserver.onNext(data);
        }
    }

    protected void doBoundaryRequest() {
        // The source is stamped on every request, so a change made through setRequestSource
        // applies to the next getData.
        mRequest.setSource(mRequestSource);
        if (mBoundaryScenario instanceof BaseComplexObservableScenario) {
            // The response observer is attached before setRequest, so a response the scenario
            // emits while taking the request already has a subscriber.
            mBoundarySubscription = mBoundaryScenario.getSubscriptionObservable().subscribe(mResponseObserver);
            mBoundaryScenario.setRequest(mRequest);
        } else if (mBoundaryScenario instanceof BaseSimpleObservableScenario) {
            // A simple scenario returns a new observable per request, subscribed on io threads.
            // Any other scenario type sends nothing and leaves mBoundarySubscription unchanged.
            mBoundarySubscription = ((BaseSimpleObservableScenario) mBoundaryScenario).setObservableRequest(mRequest)
                    .observeOn(Schedulers.io())
                    .subscribeOn(Schedulers.io())
                    .subscribe(mResponseObserver);
        }
    }
    //endregion

    //region private methods
    private Observer<Boolean> requestSubjectObserver = new Observer<Boolean>() {
        @Override
        public void onCompleted() {
            //Do nothing
        }

        @Override
        public void onError(Throwable throwable) {
            JLog.e(throwable);
        }

        @Override
        public void onNext(Boolean isRefresh) {
            // The subclass builds a fresh request each time; returning null skips the call.
            mRequest = getRequest();
            if (mRequest != null)
                doBoundaryRequest();
        }
    };

    private Observer<Response> responseObserver() {
        return new Observer<Response>() {
            @Override
            public void onCompleted() {
                boundaryCompleted();
            }

            @Override
            public void onError(Throwable throwable) {
                boundaryError(throwable);
            }

            @Override
            public void onNext(Response response) {
                // Error posting runs before boundaryNext, so the error is posted even when the
                // response also carries a result.
                if (response != null && response.getException() != null)
                    handleResponseError(response);
                boundaryNext(response);
            }
        };
    }
    //endregion
}
