/*
 * Holds the shared request state for each scope, used by every TokenProvider: the public and
 * private scopes each move to processing through startProcessing and to populated through
 * tokenPopulated. Each populated change is pushed on a PublishSubject, which is then completed and
 * replaced. A subscriber therefore sees at most one change and must call getStateObservable again
 * for the next round.
 */
package com.lanrodex.authority.provider;

import com.lanrodex.pluginlib.model.Scope;

import rx.subjects.PublishSubject;

public class TokenRequestManager {

//////////////////////////////////////////////////
///////! CONSTANTS ///////////////////////////////
//////////////////////////////////////////////////

public static final int STATE_INACTIVE = 0;
/**
 * Both PUBLIC variants share one state and both PRIVATE variants share the other.
 */
public static final int STATE_PROCESSING = 1;
public static final int STATE_POPULATED = 2;

//////////////////////////////////////////////////
///////! VARIABLES   //////////////////////////
//////////////////////////////////////////////////

private static TokenRequestManager mInstance;

private PublishSubject<Integer>     mStateObservable;

private int mStatePrivate;

private int mStatePublic;

//////////////////////////////////////////////////
///////! CONSTRUCTOR //////////////////////////////
//////////////////////////////////////////////////

private TokenRequestManager() {

    mStateObservable = PublishSubject.create();

    mStatePublic = STATE_INACTIVE;
    mStatePrivate = STATE_INACTIVE;

}

//////////////////////////////////////////////////
///////! PUBLIC METHODS ///////////////////////////
//////////////////////////////////////////////////

public static TokenRequestManager instance() {
    // Created lazily on first use and kept for the life of the process.
    if (mInstance == null) {
        mInstance = new TokenRequestManager();
    }
    return mInstance;
}

public int getState(Scope scope) {

    // A scope outside the four handled reports INACTIVE.
    int result = STATE_INACTIVE;

    if (scope == Scope.PUBLIC || scope == Scope.PUBLIC_INTERNAL) {
        result = mStatePublic;
    }
    else if (scope == Scope.PRIVATE || scope == Scope.PRIVATE_INTERNAL){
        result = mStatePrivate;
    }

    return result;
}

public PublishSubject<Integer> getStateObservable() {
    return mStateObservable;
}

/**
 * Returns false and leaves the state unchanged while the scope is already processing.
 */
public boolean startProcessing(Scope scope) {

    boolean result = false;

    if (scope == Scope.PUBLIC || scope == Scope.PUBLIC_INTERNAL) {
        if (mStatePublic == STATE_INACTIVE || mStatePublic == STATE_POPULATED) {
            mStatePublic = STATE_PROCESSING;
            result = true;
        }
    }
    else if (scope == Scope.PRIVATE || scope == Scope.PRIVATE_INTERNAL) {
        if (mStatePrivate == STATE_INACTIVE || mStatePrivate == STATE_POPULATED) {
            mStatePrivate = STATE_PROCESSING;
            result = true;
        }
    }

    return result;
}

public boolean tokenPopulated(Scope scope) {

    if (scope == Scope.PUBLIC || scope == Scope.PUBLIC_INTERNAL) {
        mStatePublic = STATE_POPULATED;
        mStateObservable.onNext(mStatePublic);
    }

    if (scope == Scope.PRIVATE || scope == Scope.PRIVATE_INTERNAL) {
        mStatePrivate = STATE_POPULATED;
        mStateObservable.onNext(mStatePrivate);
    }

    // Completing the old subject ends every current subscription right after the onNext. The fresh
    // subject serves providers that start waiting later.
    mStateObservable.onCompleted();
    mStateObservable = PublishSubject.create();

    return true;
}

}
