/*
 * Adds setObservableRequest, which stores a request and returns the observable to subscribe to in
 * one call.
 */
package com.lanrodex.pluginlib.scenario;

import com.lanrodex.pluginlib.request.AuthRequest;
import com.lanrodex.pluginlib.response.Response;

import rx.Observable;

public interface SimpleObservableScenario  extends CoreObservableScenario{

    Observable<Response> setObservableRequest(AuthRequest request);
}
