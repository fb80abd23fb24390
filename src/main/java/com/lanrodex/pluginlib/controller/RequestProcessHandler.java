/*
 * Tracks which request keys are in progress and broadcasts each change. updateRequestState edits
 * the list of active keys and emits a RequestUpdate holding the key, its new state and whether any
 * key is still active. The updates go out through a BehaviorSubject, which replays the latest one
 * to each new subscriber.
 */
package com.lanrodex.pluginlib.controller;

import java.util.ArrayList;
import java.util.List;

import rx.subjects.BehaviorSubject;

public class RequestProcessHandler {
    private static RequestProcessHandler mInstance = null;

    private Boolean mIsProcessing = false;
    private List<Long> mRequestList = new ArrayList<>();
    BehaviorSubject<RequestUpdate> mProcessingSubject;

    public class RequestUpdate {
        public long mKey;
        public boolean mKeyProcessState;
        public boolean mAllProcessesState;

        public RequestUpdate() {}

        public RequestUpdate(long key, boolean keyProcessState, boolean allProcessesState) {
            mKey = key;
            mKeyProcessState = keyProcessState;
            mAllProcessesState = allProcessesState;
        }
    }

    private RequestProcessHandler() {
        // Seeded with an empty update (key 0, both flags false), which subscribers receive at once
        // until the first real update.
        mProcessingSubject = BehaviorSubject.create(new RequestUpdate());
    }

    public static RequestProcessHandler instance() {
        if (mInstance == null) {
            mInstance = new RequestProcessHandler();
        }
        return mInstance;
    }

    public BehaviorSubject<RequestUpdate> getProcessingSubject() {
        return mInstance.mProcessingSubject;
    }

    /**
     * Keys stay unique. Marking 7 then 9 active gives [7, 9]; marking 7 done then gives [9] and
     * emits (7, false, true). An unknown key marked done changes nothing but still emits.
     */
    public void updateRequestState(Long key, boolean newProcessState) {
        if (mInstance.mRequestList.contains(key)) {
            if (!newProcessState)
                mInstance.mRequestList.remove(key);
        } else if (newProcessState)
            mInstance.mRequestList.add(key);
        mInstance.mProcessingSubject.onNext(new RequestUpdate(key, newProcessState, mInstance.mRequestList.size() > 0));
    }

    public boolean containsProcess(long requestId) {
        return mRequestList.contains(requestId);
    }
}
