/*
 * Holds a scenario Request and a PluginObservable whose subscribe work is handed to the subclass.
 * Subscribing to getObservable calls subscriber(observer), so the subclass decides what to emit.
 * mBoundaryObserver is a ready-made observer for responses from another source: each response goes
 * to handleResponse, errors are only logged, and completion is ignored.
 */
package com.lanrodex.pluginlib.scenario;

import com.lanrodex.pluginlib.request.Request;
import com.lanrodex.pluginlib.response.Response;
import com.lanrodex.pluginlib.utils.JLog;
import com.lanrodex.pluginlib.utils.PluginObservable;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

public abstract class BaseObservableScenario implements ObservableScenario {

    private Request mScenarioRequest;
    PluginObservable<Response> mObservable;
    public PluginObservable<Response>mBoundaryObservable;

    public Observer<Response> mBoundaryObserver = new Observer<Response>() {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable throwable) {
            JLog.e(throwable);
        }

        @Override
        public void onNext(Response response) {
            handleResponse(response);
        }
    };

    public abstract Subscription subscriber(Observer<? super Response> observer);

    public abstract Subscription subscriber(Observer<? super Response> observer, Request request);

    public abstract void handleResponse(Response response);

    /**
     * The observable is built once here and is not rebuilt when setScenarioRequest later replaces
     * the request.
     */
    public BaseObservableScenario(Request scenarioRequest){


        mScenarioRequest = scenarioRequest;

        mObservable = new PluginObservable<Response>(new Observable.OnSubscribeFunc<Response>()
                {

                    @Override
                    public Subscription onSubscribe(final Observer<? super Response> observer) {
                        return subscriber(observer);
                    }

                    // Forwards to the two-argument subscriber, passing the given request rather
                    // than the stored mScenarioRequest.
                    public Subscription onSubscribe(final Observer<? super Response> observer, final Request scenarioRequest) {
                        return subscriber(observer,scenarioRequest);
                    }
                }

        );
    }

    public PluginObservable<Response> getObservable(){
        return mObservable;
    }

    public void setScenarioRequest(Request request) {
        mScenarioRequest = request;
    }

    public Request getScenarioRequest(){
        return mScenarioRequest;
    }
}
