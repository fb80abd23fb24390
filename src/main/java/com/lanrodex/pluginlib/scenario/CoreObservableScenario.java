/*
 * Defines the contract shared by the scenario base classes: store an AuthRequest, expose the
 * observable to subscribe to, handle a subscription through subscribeFunction, and run the work
 * through perform.
 */
package com.lanrodex.pluginlib.scenario;

import com.lanrodex.pluginlib.request.AuthRequest;
import com.lanrodex.pluginlib.response.Response;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

public interface CoreObservableScenario {

    public void cancel();

    public AuthRequest getRequest();

    public void setRequest(AuthRequest request);

    public Observable<Response> getSubscriptionObservable();

    public Subscription subscribeFunction(Observer observer);

    public void perform();
}
