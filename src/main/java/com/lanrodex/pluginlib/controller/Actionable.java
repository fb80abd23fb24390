/*
 * Declares how an observer subscribes to action Responses.
 */
package com.lanrodex.pluginlib.controller;

import com.lanrodex.pluginlib.response.Response;

import rx.Observer;

public interface Actionable {
    void subscribeToActionResponses(Observer<Response> observer);
}
