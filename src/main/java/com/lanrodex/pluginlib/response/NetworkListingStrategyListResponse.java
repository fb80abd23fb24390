/*
 * Carries either a NetworkListingStrategyList or a ScenarioException from one call, both null
 * until assigned. equals defers to Utils.compareResponses. toString gives the exception precedence
 * and otherwise prints the list through String.valueOf.
 */
package com.lanrodex.pluginlib.response;

import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.NetworkListingStrategyList;
import com.lanrodex.pluginlib.utils.Utils;

public class NetworkListingStrategyListResponse implements Response<NetworkListingStrategyList> {

    private NetworkListingStrategyList mResult;
    private ScenarioException mScenarioException;

    public NetworkListingStrategyListResponse() {}

    public NetworkListingStrategyListResponse(NetworkListingStrategyList result) {
        mResult = result;
    }

    @Override
    public NetworkListingStrategyList getResult() {
        return mResult;
    }

    @Override
    public void setResult(NetworkListingStrategyList result) {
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
        // Null is rejected locally before the argument is cast to Response.
        if (arg == null) return false;
        return Utils.compareResponses(this, (Response)arg);
    }

    @Override
    public String toString() {
        if (mScenarioException != null) {
            return mScenarioException.toString();
        }
        // An unset list yields the text "null" here rather than a NullPointerException.
        return String.valueOf(mResult);
    }
}
