/*
 * Holds a NetworkListingList or a ScenarioException, compares by content through
 * Utils.compareResponses and prints whichever side is present.
 */
package com.lanrodex.api.response;

import com.lanrodex.api.util.Utils;
import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.NetworkListingList;
import com.lanrodex.pluginlib.response.Response;

public class NetworkListingListApiResponse implements Response<NetworkListingList> {

    private NetworkListingList mResult;
    private ScenarioException mScenarioException;

    public NetworkListingListApiResponse() {
    }

    public NetworkListingListApiResponse(NetworkListingList result) {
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
    public void setException(ScenarioException scenarioException) {
        mScenarioException = scenarioException;
    }

    @Override
    public ScenarioException getException() {
        return mScenarioException;
    }

    @Override
    public boolean equals(Object other) {
        // Guards the cast below, so equals(null) returns false.
        if (other == null) {
            return false;
        }
        return Utils.compareResponses(this, (Response) other);
    }

    @Override
    public String toString() {
        // Default text for when neither field is set; an exception, if present, replaces it before
        // the result is considered.
        String str = "null response";
        if (mScenarioException != null) {
            str = mScenarioException.toString();
        } else if (mResult != null) {
            // Only reached when there is no exception, so a response holding both prints the
            // exception.
            str = mResult.toString();
        }

        return str;
    }
}
