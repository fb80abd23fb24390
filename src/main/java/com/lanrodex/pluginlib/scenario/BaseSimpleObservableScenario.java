/*
 * Runs a scenario that, once subscribed, hands its work to a boundary scenario supplied by the
 * subclass. setObservableRequest stores the request and returns the observable, and nothing runs
 * until that observable is subscribed. Subscribing records the observer and calls perform. perform
 * asks the subclass for the boundary request and scenario, hands the request to the boundary
 * scenario the same way, and subscribes the subclass's boundary observer to it, so scenarios can
 * be chained one after another.
 */
package com.lanrodex.pluginlib.scenario;

import com.google.common.annotations.VisibleForTesting;
import com.lanrodex.pluginlib.request.AuthRequest;
import com.lanrodex.pluginlib.response.Response;
import com.lanrodex.pluginlib.utils.JLog;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

public abstract class BaseSimpleObservableScenario implements SimpleObservableScenario {

    //member vars
    protected AuthRequest mRequest;
    protected Response mResponse;
    protected AuthRequest mBoundaryRequest;

    protected Observable<Response> mObservable;
    protected Observer<Response> mObserver;
    protected BaseSimpleObservableScenario mBoundaryScenario;

    private final static String TAG = "BASE SIMPLE OBSERVABLE SCENARIO";

    protected abstract Observer<Response> getBoundaryObserver();
    protected abstract AuthRequest getBoundaryRequest();
    protected abstract BaseSimpleObservableScenario getBoundaryScenario();

    public BaseSimpleObservableScenario()
    {
        // The subscribe call, and with it perform, runs on the io scheduler, and emissions are
        // delivered there too, so the caller's subscribe returns without running perform on its
        // own thread.
        mObservable = Observable.create(new Observable.OnSubscribeFunc<Response>() {
            @Override
            public Subscription onSubscribe(final Observer<? super Response> observer) {
                return subscribeFunction(observer);
            }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
    }

    public void cancel(){
    }

    public Observable<Response> setObservableRequest(AuthRequest request)
    {
        setRequest(request);
        return getSubscriptionObservable();
    }

    public AuthRequest getRequest() {
        return mRequest;
    }

    public Observable<Response> getSubscriptionObservable()
    {
        return mObservable;
    }

    @Override
    public Subscription subscribeFunction(Observer observer) {
        mObserver = observer;

        perform();

        // The returned subscription is empty, so unsubscribing neither clears mObserver nor stops
        // the boundary work.
        return Subscriptions.empty();
    }

    public void perform() {

        JLog.w(TAG, " - perform");

        mBoundaryRequest = getBoundaryRequest();
        mBoundaryScenario = getBoundaryScenario();
        Observable<Response> observable = mBoundaryScenario
                .setObservableRequest(mBoundaryRequest)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io());

        JLog.w(TAG, " - perform subscriging");

        observable.subscribe(getBoundaryObserver());
    }

    public void setRequest(AuthRequest request){
        mRequest = request;
    }

    @VisibleForTesting
    public Observer<Response> getObserver() {
        return mObserver;
    }
}
