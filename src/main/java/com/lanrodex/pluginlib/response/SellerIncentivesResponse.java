/*
 * Holds SellerIncentives or the ScenarioException from fetching them behind the Response
 * interface. Equality is delegated to Utils.compareResponses. toString prefers the exception, then
 * the incentives, then a fixed "null response" text.
 */
package com.lanrodex.pluginlib.response;

import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.SellerIncentives;
import com.lanrodex.pluginlib.utils.Utils;

public class SellerIncentivesResponse implements Response<SellerIncentives> {
    private ScenarioException mScenarioException;
    /**
     * Public, so callers can also assign the result directly, bypassing setResult; both routes set
     * the same field that getResult returns.
     */
    public SellerIncentives mResult;

    public SellerIncentivesResponse() {}

    public SellerIncentivesResponse(SellerIncentives result) {
        mResult = result;
    }

    public SellerIncentives getResult() {
        return mResult;
    }

    public void setResult(SellerIncentives result) {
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
        if (arg == null) return false;
        // Null is excluded above, so Utils receives only a non-null argument cast to Response.
        return Utils.compareResponses(this, (Response)arg);
    }

    public String toString() {
        // The exception takes precedence, so a response with both fields set prints only the
        // exception.
        if (mScenarioException != null)
            return mScenarioException.toString();
        else if (mResult != null)
            return mResult.toString();
        else return "null response";
    }
}
