/*
 * Runs a request-driven scenario and keeps one subscribed observer in mObserver so subclasses can
 * push results to it. The constructor builds mObservable, and subscribing to it only records the
 * observer. The work starts when setRequest stores an AuthRequest and calls perform, which runs
 * the subclass hooks in an order chosen by the request source. Unsubscribing clears the observer
 * and calls onUnsubscribe.
 */
package com.lanrodex.pluginlib.scenario;

import com.lanrodex.pluginlib.request.AuthRequest;
import com.lanrodex.pluginlib.request.RequestSource;
import com.lanrodex.pluginlib.response.Response;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.functions.Action0;
import rx.subscriptions.Subscriptions;

public abstract class BaseComplexObservableScenario implements CoreObservableScenario{

    //member vars
    protected AuthRequest mRequest;
    protected Observable<Response> mObservable;
    protected Observer<Response> mObserver;

    protected abstract void preRequest();
    protected abstract void doRequest();
    protected abstract void preProcess();
    protected abstract void onUnsubscribe();

    public BaseComplexObservableScenario()
    {
        createObservable();
    }

    public void cancel(){

    }

    public AuthRequest getRequest() {
        return mRequest;
    }


    public void setRequest(AuthRequest request){
        mRequest = request;
        perform();
    }

    public Observable<Response> getSubscriptionObservable()
    {
        return mObservable;
    }

    /**
     * A later subscriber replaces the stored observer, and unsubscribing any returned subscription
     * sets mObserver to null.
     */
    public Subscription subscribeFunction(Observer observer) {
        mObserver = observer;
        return Subscriptions.create(new Action0() {
            @Override
            public void call() {
                mObserver = null;
                onUnsubscribe();
            }
        });
    }

    /**
     * preProcess always runs first. For example, a REMOTE source skips preRequest and runs
     * doRequest, REFRESH runs both, and any other source runs only preRequest. mRequest must be
     * non-null here or the source check throws a NullPointerException.
     */
    public void perform() {

        preProcess();

        if (mRequest.getSource() != RequestSource.REMOTE)
        {
            preRequest();
        }

        if(mRequest.getSource() == RequestSource.REMOTE || mRequest.getSource() == RequestSource.REFRESH )
        {
            doRequest();
        }
    }

    public Observer getObserver() {
        return mObserver;
    }

    private void createObservable() {
        mObservable = Observable.create(new Observable.OnSubscribeFunc<Response>() {
            @Override
            public Subscription onSubscribe(final Observer<? super Response> observer) {
                return subscribeFunction(observer);
            }
        });
    }
}
