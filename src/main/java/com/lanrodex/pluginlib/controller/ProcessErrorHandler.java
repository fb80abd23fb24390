/*
 * Keeps one lazily created hub that broadcasts ScenarioException notifications, such as those
 * BaseObservableController posts for failed responses, to the current subscribers of its
 * PublishSubject.
 */
package com.lanrodex.pluginlib.controller;

import com.lanrodex.pluginlib.exception.ScenarioException;

import java.util.ArrayList;
import java.util.List;

import rx.subjects.PublishSubject;

public class ProcessErrorHandler {
    private static ProcessErrorHandler mInstance = null;

    private Boolean mIsProcessing = false;
    private List<Long> mRequestList = new ArrayList<>();
    PublishSubject<ScenarioException> mProcessingSubject;

    private ProcessErrorHandler() {
        mProcessingSubject = PublishSubject.create();
    }

    public static ProcessErrorHandler instance() {
        if (mInstance == null) {
            mInstance = new ProcessErrorHandler();
        }
        return mInstance;
    }

    public PublishSubject<ScenarioException> getProcessingSubject() {
        // Reads through the static instance, so every caller gets the one shared subject.
        return mInstance.mProcessingSubject;
    }

    public void postErrorNotification(ScenarioException exception)
    {
        // Notifications posted while there is no subscriber are lost.
        mInstance.mProcessingSubject.onNext(exception);
    }
}
