/*
 * Declares an observable of results and a getData call that fills it.
 */
package com.lanrodex.pluginlib.controller;

import rx.Observable;

public interface ObservableController {
    Observable getObservable();
    void getData();
}
