/*
 * Carries either a MarketListingItemList or a ScenarioException from one call, each left null
 * until set. equals relies on Utils.compareResponses once null is excluded. toString prints the
 * exception if present, otherwise the list, otherwise nothing.
 */
package com.lanrodex.pluginlib.response;

import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.MarketListingItemList;
import com.lanrodex.pluginlib.utils.Utils;

public class MarketListingItemListResponse implements Response<MarketListingItemList> {

    private MarketListingItemList mResult;
    private ScenarioException mScenarioException;

    public MarketListingItemListResponse() {}

    public MarketListingItemListResponse(MarketListingItemList result) {
        mResult = result;
    }

    @Override
    public MarketListingItemList getResult() {
        return mResult;
    }

    @Override
    public void setResult(MarketListingItemList result) {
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
        // A null argument returns false before the cast to Response.
        if (arg == null) return false;
        return Utils.compareResponses(this, (Response) arg);
    }

    @Override
    public String toString() {
        // The exception wins over the result, so a response holding both prints only the
        // exception.
        if (mScenarioException != null)
            return mScenarioException.toString();
        else if (mResult != null)
            return mResult.toString();
        else return "";
    }

}
