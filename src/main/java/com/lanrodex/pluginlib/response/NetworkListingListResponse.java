/*
 * Wraps a NetworkListingList or a ScenarioException from one call behind the Response interface.
 * Equality is delegated to Utils.compareResponses after a null check. toString prints the
 * exception when set and otherwise the list.
 */
package com.lanrodex.pluginlib.response;

import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.NetworkListingList;
import com.lanrodex.pluginlib.utils.Utils;

public class NetworkListingListResponse implements Response<NetworkListingList> {
    private NetworkListingList mResult;
    private ScenarioException mScenarioException;

    public NetworkListingListResponse() {}

    public NetworkListingListResponse(NetworkListingList result) {
        mResult = result;
    }

    @Override
    public NetworkListingList getResult() {
        return mResult;
    }

    @Override
    public void setResult(NetworkListingList result) {
        mResult = result;
    }

    @Override
    public void setException(ScenarioException e) {
        mScenarioException = e;
    }

    @Override
    public ScenarioException getException() {
        return mScenarioException;
    }

    @Override
    public boolean equals(Object arg) {
        // A null argument short-circuits to false ahead of the cast.
        if(arg == null) return false;
        return Utils.compareResponses(this, (Response)arg);
    }

    @Override
    public String toString() {
        if(mScenarioException != null) {
            return mScenarioException.toString();
        }
        // String.valueOf makes an unset list print as "null" instead of throwing.
        return String.valueOf(mResult);
    }
}
