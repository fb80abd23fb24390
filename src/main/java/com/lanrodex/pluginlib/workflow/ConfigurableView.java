/*
 * View contract fed an RxJava stream of ViewMetaData that exposes click events keyed by TaskKey
 * and a further untyped observable.
 */
package com.lanrodex.pluginlib.workflow;

import rx.Observable;

public interface ConfigurableView {
    void setViewMetaDataObservable(Observable<ViewMetaData> observable);
    Observable<TaskKey> getClickObservable();

    Observable getObservable();
}
